/*
 * Binds a section header row in the orders list by reading the section name from the item at the
 * given position and showing it in a text view. The label is hidden for the empty-history section.
 */
package com.cynetor.vnorderui.myorders

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import app.resources.AppResources
import com.cynetor.vncoreui.ui.BaseViewHolder

class MyOrdersSectionViewHolder(view: View) : BaseViewHolder(view) {
    private val sectionLabel = view.findViewById<TextView>(AppResources.ResourceIds.myOrdersSectionTextView)

    override fun bind(
        holder: BaseViewHolder,
        i: Int,
        recyclerViewItems: List<Any>,
        model: ViewModel?,
        listener: View.OnClickListener?,
        context: Context
    ) {

        // The cast assumes the holder passed in is this type; any other holder throws
        // ClassCastException.
        holder as MyOrdersSectionViewHolder
        val sectionName = (recyclerViewItems[i] as MyOrdersSection).sectionName


        // The match is exact and case-sensitive, so only the literal Empty History name hides the
        // label; the text is still set in both cases.
        if (sectionName.contentEquals("Empty History")) {
            holder.sectionLabel.visibility = View.GONE
        } else {
            holder.sectionLabel.visibility = View.VISIBLE
        }

        holder.sectionLabel.text = sectionName
    }
}
