/*
 * Shows transfer rows in three view types, each chosen by the row's class. setData replaces the
 * whole list. The view type is the layout resource id itself, so onCreateViewHolder inflates that
 * id directly and picks the holder by it. Only item rows receive the click callback.
 */
package com.cynetor.vnorderui.myorders.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.MyOrdersItemBinding
import app.binding.MyOrdersNoneBinding
import app.binding.MyOrdersSectionBinding
import com.cynetor.vnorderui.R

/** The Received tab's rows: section headers, "no orders" rows and items, whose Receipt button opens the item. */
class MyTransfersAdapter(private val onClick: (MyTransfersListItems.Item) -> Unit) :
    RecyclerView.Adapter<MyTransfersVH<*, MyTransfersListItems>>() {
    private var items: List<MyTransfersListItems> = emptyList()

    fun setData(items: List<MyTransfersListItems>) {
        this.items = items
        // No diff is computed, so every visible row is rebound after each call.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Any row that is neither Section nor Empty is drawn with item_my_orders; for example, an Item
     * at position 2 gets that layout.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is MyTransfersListItems.Section -> R.layout.item_my_orders_section
        is MyTransfersListItems.Empty -> R.layout.item_my_orders_none
        else -> R.layout.item_my_orders
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyTransfersVH<*, MyTransfersListItems> {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // The cast lets the three holders, each typed on its own row class, share the adapter's
        // holder type. binds later receives whatever row sits at the bound position.
        return when (viewType) {
            R.layout.item_my_orders_section -> MyTransfersVH.MyOrdersSectionViewHolder(MyOrdersSectionBinding(view))
            R.layout.item_my_orders_none -> MyTransfersVH.MyOrdersNoItemsViewHolder(MyOrdersNoneBinding(view))
            else -> MyTransfersVH.MyTransfersItemViewHolder(MyOrdersItemBinding(view), onClick)
        } as MyTransfersVH<*, MyTransfersListItems>
    }

    override fun onBindViewHolder(holder: MyTransfersVH<*, MyTransfersListItems>, position: Int) = holder.binds(items[position])
}
