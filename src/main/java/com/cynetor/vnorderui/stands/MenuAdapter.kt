/*
 * Feeds a RecyclerView with a mixed list of menu section headers, menu items and separator
 * placeholders, choosing a row layout from each element's type and, for items, whether the item is
 * selected. Item rows route taps to onItemClick, which uses the selected menu's service type to
 * decide whether to run a seat check, a menu reset or the actual item selection. A handled
 * selection sets clickLocked, stores the item on the stand view model, hides the cart through the
 * delegate and reports the item to every analytics listener. clickLocked stays set until
 * onFinished is called. When rows detach during scrolling, positionMap is searched to report which
 * section header sits just above the visible area.
 */
package com.cynetor.vnorderui.stands

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.menu.model.MenuItem
import app.resources.LayoutIds
import app.order.model.FulfillmentType
import com.cynetor.vncore.CyneTor
import com.cynetor.vncoreui.ui.BaseViewHolder
import com.cynetor.vncoreui.ui.SimpleViewHolder
import com.cynetor.vncoreui.ui.UiPlaceholder
import com.cynetor.vnorderui.orders.MenuItemViewHolder
import com.cynetor.vnorderui.orders.MenuSectionViewHolder
import com.cynetor.vnorderui.orders.MenuItemWrapper as MenuItemView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.cynetor.vncore.protocol.AnalyticsInterface

class MenuAdapter(
    private val context: Context,
    private val viewModel: StandViewModel,
    val standsViewModel: StandsViewModel,
    private var delegate: MenuDelegate,
    private var layoutManager: LinearLayoutManager,
    val adapterListener: MenuAdapterListener)

    :RecyclerView.Adapter<BaseViewHolder>(), OnFinishedListener
{
    // View type ids returned by getItemViewType and matched in onCreateViewHolder and
    // onBindViewHolder; viewTypeNone has no layout and makes onCreateViewHolder throw.
    private var viewTypeSection   : Int = 0
    private val viewTypeNone      : Int = -1
    private val viewTypeItem      : Int = 1
    private val viewTypeItemNoSeparator      : Int = 2
    private val viewTypeSeparator : Int = 3
    // Set when an item selection is handled and cleared only by onFinished, so further taps are
    // ignored until then.
    private var clickLocked : Boolean = false
    private var items: List<Any>? = null
    // Maps keys to the adapter positions of section headers; the iteration order of its values
    // gives the section index reported in onViewDetachedFromWindow.
    var positionMap:MutableMap<String, Int> = mutableMapOf()
    private var modifierListeners : List<AnalyticsInterface>? = CyneTor.analytics
    // Until this is set to true through updateHasCheckedSeat, a tap on a delivery menu only asks
    // the listener to check the seat.
    private var pendingConfirm : Boolean = false

    override fun onFinished() {
        clickLocked = false
    }
    override fun getItemCount() = items?.size ?: 0


    //###################################################################################
    //region Sections and Items
    //###################################################################################
    override fun getItemViewType(position: Int): Int = when(val element = items?.get(position))
    {
        is ItemCategory -> viewTypeSection
        is MenuItemView -> {
            // Selected items use a layout without the separator line.
            if(element.isSelected)
            {
                viewTypeItemNoSeparator
            }
            else
            {
                viewTypeItem
            }
        }
        is UiPlaceholder -> viewTypeSeparator
        else -> viewTypeNone
    }

    fun onItemClick(position:Int)
    {
        val category = this.standsViewModel.selectedMenu
        // Recorded before any early return, so the tapped position is stored even when no menu is
        // selected.
        adapterListener.storeTappedMenuItemPosition(position)
        if (category == null) return
        // A menu without a service type ignores the tap.
        val fulfillmentType = category.serviceType ?: return
        if (fulfillmentType.contentEquals(FulfillmentType.DELIVERY.value))
        {
            if(!pendingConfirm) {
                adapterListener.shouldCheckSeat(this.standsViewModel.selectedSeat)
                return
            }
            val seat = this.standsViewModel.selectedSeat
            if (seat!=null) {
                val sectionId = standsViewModel.selectedStand?.section
                // If either the stand's section or the seat's section name is null, the tap does
                // nothing.
                sectionId?.let { mSectionId ->
                    seat.sectionName?.also { mSeatID ->
                        if (!mSectionId.contentEquals(mSeatID)) {
                            // A seat in a different section from the stand hands the tap to
                            // ResetMenuCoroutine on GlobalScope instead of selecting the item
                            // here.
                            GlobalScope.launch { ResetMenuCoroutine(mSectionId, seat, category, this@MenuAdapter, category, position).run() }
                        } else {
                            if (this.delegate.isClickable() && !clickLocked) {
                                // Null flags count as false, so an item is selected only when the
                                // menu is marked available and offers pickup or delivery.
                                if(category.isAvailable == true && (category.isPickupEnabled == true || category.isDeliveryEnabled == true) ) {
                                    clickLocked = true
                                    // The cast holds because only the item view types get a click
                                    // listener.
                                    val item = (items?.get(position) as MenuItemView).item

                                    // Item to add or remove
                                    viewModel.category = item
                                    this.delegate.hideViewCart(this)
                                    dispatchModifierSelection(item)
                                }
                            }
                        }
                    }
                }
            }
            else
            {
                // After a confirmed check with no seat selected, the listener is asked to check
                // again with null.
                adapterListener.shouldCheckSeat(null)
            }
        }
        else
        {
            if(this.standsViewModel.selectedSeat!=null) {
                // The launched work runs on its own, and the item selection below goes ahead in
                // the same call without waiting for it.
                GlobalScope.launch { standMenuSuspend() }
            }

            if (this.delegate.isClickable() && !clickLocked)
            {
                // A null flag counts as false here, as it does on the delivery path.
                if(category.isAvailable == true) {
                    if(category.isPickupEnabled == true || category.isDeliveryEnabled == true){
                        clickLocked = true
                        val item = (items?.get(position) as MenuItemView).item

                        // Item to add or remove
                        viewModel.category = item
                        this.delegate.hideViewCart(this)
                        dispatchModifierSelection(item)
                    }
                }
            }
        }
    }


    fun updateHasCheckedSeat(value: Boolean)
    {
        pendingConfirm = value
    }

    fun updateCategorySections(sections: MutableMap<String, Int>) {
        positionMap = sections
    }



    //###################################################################################
    //region View Creation
    //###################################################################################
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder
    {
        // Only the two item layouts get a click listener, so headers and separators do not respond
        // to taps.
        return when(viewType)
        {
            viewTypeSection ->
            {
                MenuSectionViewHolder(LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_menusection, parent, false))
            }
            viewTypeItem ->
            {
                val holder = MenuItemViewHolder(LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_menuitem, parent, false))

                // The first callback argument, the row position, is passed to onItemClick.
                holder.listen{ p, _ -> this.onItemClick(p) }
                holder
            }
            viewTypeItemNoSeparator ->
            {
                val holder = MenuItemViewHolder(LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_menuitem_no_separator, parent, false))

                holder.listen{ p, _ -> this.onItemClick(p) }
                holder
            }
            viewTypeSeparator ->
            {
                 SimpleViewHolder(LayoutInflater.from(parent.context)
                     .inflate(LayoutIds.item_separator_view, parent, false))
            }
            else -> throw NullPointerException()
        }
    }
    //endregion


    //region Adapter Handling
    //###################################################################################

    fun updateItems(list:List<Any>?) {
        // Replaces the whole list and rebinds every row, since no per-item change information is
        // kept.
        items = list
        this.notifyDataSetChanged()
    }



    override fun onBindViewHolder(holder: BaseViewHolder, position: Int)
    {
        // Nothing is bound while there is no list, and separator rows have no bind step.
        if (items == null) return
        when(holder.itemViewType)
        {
            viewTypeSection ->
            {
                val lb = (holder as MenuSectionViewHolder)
                // Holders receive the whole list and the position, and pick out their own element.
                lb.bind(holder,position,items!!,viewModel,null,context)
            }
            viewTypeItem ->
            {
                val kb =  (holder as MenuItemViewHolder)
                kb.bind(holder,position,items!!,this.viewModel,null,context)
            }
            viewTypeItemNoSeparator ->
            {
                val kb =  (holder as MenuItemViewHolder)
                kb.bind(holder,position,items!!,this.viewModel,null,context)
            }
            viewTypeSeparator ->
            {

            }
        }
    }


    override fun onViewDetachedFromWindow(holder: BaseViewHolder)
    {
        super.onViewDetachedFromWindow(holder)
        // Looks at the row just above the first fully visible one; e.g. with row 5 first fully
        // visible, row 4 is checked, and positionMap {A=0, B=4} reports section index 1.
        val first  = layoutManager.findFirstCompletelyVisibleItemPosition() -1
        // Nothing is reported when the list is at its very top or no row is fully visible.
        if(first < 0)
            return
        when(items?.get(first))
        {
            is ItemCategory ->
            {
                 positionMap.values.forEachIndexed{ i, v ->
                     if(v == first)
                     {
                        adapterListener.updateCurrentSection(i)
                     }
                 }
            }
        }
        val last   = layoutManager.findLastCompletelyVisibleItemPosition()
    }
    //endregion

    //###################################################################################
    //region View creation
    //###################################################################################

    fun <T: RecyclerView.ViewHolder> T.listen(event: (Int, Int) -> Unit ):T {
        // Wraps the callback in a ViewHolderClickListener bound to this holder and returns the
        // holder so the call can be chained.
        itemView.setOnClickListener(ViewHolderClickListener(this, event))
        return this
    }

    /***
     * Sends the selected menu item to every analytics listener
     */
    private fun dispatchModifierSelection(item : MenuItem) {

        // Get all the information for the event
        val section = this.viewModel.sections?.firstOrNull{ it.uuid==item.category }
        // The analytics category name comes from the first variant, falling back to an empty
        // string when there is none.
        val price = item.variants?.firstOrNull()
        // The reported price is priceInCents divided by 100, e.g. 1250 becomes 12.5; if there are
        // no listeners, nothing is sent.
        val category = price?.categoryName ?: ""

        // Send the event to each listener
        modifierListeners?.forEach { listener ->
            listener.trackModifierSelection(
                    item.uuid,
                    item.name ?: "",
                    section?.name ?: "",
                    category,
                    (item.priceInCents ?:0) / 100.0
                )
        }
    }

    //endregion
    //endregion

}
