/*
 * Fills the empty-section row with a message chosen by the item's section: open orders, previous
 * orders, or the literal section Empty History each map to their own string.
 */
package com.cynetor.vnorderui.myorders

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import com.cynetor.vncoreui.ui.BaseViewHolder
import com.cynetor.vnorderui.R

class NoOrdersViewHolder(view: View) : BaseViewHolder(view) {
    private val noOrdersTextView: TextView = view.findViewById(R.id.no_orders_text_view)

    override fun bind(
        holder: BaseViewHolder,
        position: Int,
        recyclerViewItems: List<Any?>,
        model: ViewModel?,
        listener: View.OnClickListener?,
        context: Context
    ) {
        holder as NoOrdersViewHolder
        val orderItem = recyclerViewItems[position] as OrderItem

        // Sections are compared by string value; one matching none of the three leaves the text
        // view as it was.
        if (orderItem.itemSection == context.getString(R.string.openOrders)) {
            holder.noOrdersTextView.setText(R.string.noOpenOrders)
        } else if (orderItem.itemSection == context.getString(R.string.previousOrders)) {
            holder.noOrdersTextView.setText(R.string.noPreviousOrders)
        } else if (orderItem.itemSection == "Empty History") {
            holder.noOrdersTextView.setText(R.string.noOrders)
        }
    }
}
