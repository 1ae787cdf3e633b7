/*
 * Shows the message of each LineItemError passed in, one row each, through ArrayAdapter's own list
 * and row reuse.
 */
package com.cynetor.vnorderui.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.cart.model.LineItemError
import com.cynetor.vnorderui.R

/** The line item errors of a reorder, one message a row. */
class ErrorListAdapter(context: Context, errors: List<LineItemError>) :
    ArrayAdapter<LineItemError>(context, R.layout.list_item_error_list_item, errors) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The recycled row is used when given, and a new one is inflated only otherwise.
        val row = convertView ?: LayoutInflater.from(context).inflate(R.layout.list_item_error_list_item, parent, false)
        // A null message leaves the row empty.
        row.findViewById<TextView>(R.id.listItemErrorListItemTextView).text = getItem(position)?.message
        return row
    }
}
