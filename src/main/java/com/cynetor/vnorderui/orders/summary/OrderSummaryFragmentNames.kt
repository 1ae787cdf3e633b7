package com.cynetor.vnorderui.orders.summary

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentOrderSummaryBinding
import app.cart.OrderRepository
import app.cart.model.Order
import app.melvolia.transfer.MelvoliaRepository
import com.cynetor.vncore.CyneTor
import com.cynetor.vncore.OrderNotificationListener
import com.cynetor.vncore.protocol.AnalyticsInterface
import com.cynetor.vncore.protocol.CoreNavigator
import com.cynetor.vncoreui.LifecycleCoroutineScope
import com.cynetor.vnorder.orders.service.OrderService
import com.cynetor.vnorderui.R
import com.cynetor.vnorderui.myorders.OrderPhoneNumberHandler
import experience.store.ExperienceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

// The names the order summary screen (OrderSummaryFragment) uses for members that stand under
// other names in the classes it reads.

/** The flow the receipt was opened from, which its close button goes back to. */
enum class OrderSummaryEntryPoint { CHECKOUT, RICH_CHECKOUT, MY_ORDERS, UNKNOWN }
typealias PreviousFlow = OrderSummaryEntryPoint

/** What the experience cards of the receipt report to the screen. */
interface PurchasedExperienceDelegate {
    fun redeemBackgroundClicked(purchasedExperienceItem: PurchasedExperienceItem)
    fun redeemClicked(purchasedExperienceItem: PurchasedExperienceItem)
    fun cancelTransfer(transferId: String)
    fun currentPosition(position: Int)
}

internal typealias State = OrderSummaryState
internal val OrderSummaryState.experienceRedeemError get() = error == OrderSummaryErrors.RedeemError
internal fun OrderSummaryState.countTransferableExperiences() = purchasedExperienceItems.count { it.transferable }

/** The receipt's view model, built with its repositories. */
internal class OrderSummaryViewModels(private val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        OrderSummaryViewModel(OrderRepository(context), ExperienceRepository(context), MelvoliaRepository(context)) as T
}

/** The user's orders on the server, which the receipt picks its order from. */
internal val OrderSummaryViewModel.orders: LiveData<List<Order>?>
    get() = MutableLiveData<List<Order>?>().also { live ->
        viewModelScope.launch(Dispatchers.IO) { live.postValue(OrderService(CyneTor.application).getOrders().await()) }
    }
internal fun OrderSummaryViewModel.setOrder(order: Order, isExperience: Boolean) =
    loadDataAsync(order.uuid, false, emptyList())
internal fun OrderSummaryViewModel.showCancelDialog(item: PurchasedExperienceItem) = toggleRedeemColor(item)
internal fun OrderSummaryViewModel.showRedeemDialog(item: PurchasedExperienceItem) = redeemExperience(item)
internal fun OrderSummaryViewModel.showMessage(position: Int) = setExperienceCarouselPosition(position)
internal suspend fun OrderSummaryViewModel.cancelTransfer(transferId: String) = suspendCoroutine<Unit> { c ->
    cancelExperienceAsync(transferId, { c.resume(Unit) }, { c.resumeWithException(Exception(it)) })
}

/** The fragment's phone number handler (OrderSummaryViewModelFactory), for the order it shows. */
internal typealias MyOrdersPhoneNumberHandler = OrderPhoneNumberHandler

/** The receipt's view model and its state, under the names the reorder (StartOrderAgainFlowCoroutine) reads. */
internal fun OrderSummaryFragment.getViewModel() = viewModel
internal fun OrderSummaryViewModel.getState() = state
internal val NoOpDialogClickListenerA = NoOpDialogClickListener.INSTANCE
internal val NoOpDialogClickListenerB = NoOpDialogClickListener.INSTANCE
internal val NoOpDialogClickListenerC = NoOpDialogClickListener.INSTANCE

/**
 * The receipt's binding: its variable binds the order's info, totals and payment; the rest is the first commit's
 * receipt binding (SummaryBindingsKt): the experience cards or the location, number, QR code, pickup time and lines,
 * and the discount, promo, tip and transfer rows.
 */
internal fun FragmentOrderSummaryBinding.bindOrderInfo(state: State) {
    setOrderSummary(state)
    executePendingBindings()
    handleExperienceOrder(state)
}
internal fun FragmentOrderSummaryBinding.bindLineItems(state: State) = handleUIForMenuLoading(state)
internal fun FragmentOrderSummaryBinding.bindTotals(state: State) = handleTipVisibility(state)
internal fun FragmentOrderSummaryBinding.bindPaymentInfo(state: State) = executePendingBindings()
internal fun FragmentOrderSummaryBinding.bindOrderStatus(state: State) = Unit
internal fun FragmentOrderSummaryBinding.bindPurchasedExperiences(state: State, delegate: PurchasedExperienceDelegate) =
    bind(state, delegate.cardActions())

/** The receipt layout's views under the names SummaryBindingsKt binds them by (none stands for a view it lacks). */
internal val FragmentOrderSummaryBinding.rvOrderExperiences: RecyclerView? get() = orderSummaryExperienceRecyclerView
internal val FragmentOrderSummaryBinding.rvLineItems: RecyclerView? get() = cartRecyclerView
internal val FragmentOrderSummaryBinding.ibPrevious: View? get() = cardsChevronLeft
internal val FragmentOrderSummaryBinding.ibNext: View? get() = cardsChevronRight
internal val FragmentOrderSummaryBinding.llTopHeaderDivider: View? get() = orderNumberDetailsSplitter
internal val FragmentOrderSummaryBinding.tvOrderSummaryHeader: TextView? get() = orderDetailsLabel
internal val FragmentOrderSummaryBinding.morebtn: View? get() = orderAgainButton
internal val FragmentOrderSummaryBinding.llBottomHeaderDivider: View? get() = cartTotalsSplitter
internal val FragmentOrderSummaryBinding.tvWhichFloorOrSeat: View? get() = null
internal val FragmentOrderSummaryBinding.ivArrowSign: View? get() = null
internal val FragmentOrderSummaryBinding.tvCanadaSales: View? get() = null
internal val FragmentOrderSummaryBinding.tvListOrderTotalQuantity: View? get() = subtotalAmountTextView
internal val FragmentOrderSummaryBinding.tvEstimatedTax: View? get() = taxAmountTextView
internal val FragmentOrderSummaryBinding.viewBottomDivider: View? get() = totalsPaymentSplitter
internal val FragmentOrderSummaryBinding.cvBag get() = this
internal val FragmentOrderSummaryBinding.tvTotalPrice: View? get() = totalAmountTextView
internal val FragmentOrderSummaryBinding.tvTotalPriceDiscount: View? get() = null
internal val FragmentOrderSummaryBinding.tvTotalLabel: View? get() = totalLabel
internal val FragmentOrderSummaryBinding.tvTotalDiscountLabel: View? get() = null
internal val FragmentOrderSummaryBinding.tvDiscount: View? get() = discountAmountTextView
internal val FragmentOrderSummaryBinding.tvDiscountLabel: View? get() = orderSummaryDiscountTextLabel
internal val FragmentOrderSummaryBinding.viewDivider: View? get() = cartPromoSplitter
internal val FragmentOrderSummaryBinding.tvPromoCode: View? get() = promoCodeTextView
internal val FragmentOrderSummaryBinding.tvPromoCodeLabel: View? get() = orderSummaryPromoCodeTextLabel
internal val FragmentOrderSummaryBinding.rvPromo: View? get() = orderSummaryPromoCodeAcceptedImageView
internal val FragmentOrderSummaryBinding.tvServiceChargeLabel: View? get() = serviceChargeLabelTextView
internal val FragmentOrderSummaryBinding.tvServiceCharge: View? get() = serviceChargeAmountTextView
internal val FragmentOrderSummaryBinding.tvReadyForPickupOn: TextView? get() = orderSummaryOrderPlacedAtTextView
internal val FragmentOrderSummaryBinding.llPaymentDetails: View? get() = paymentCardLayout
/** The promo code the receipt's cart carries (its order context's). */
internal val app.cart.model.Cart.promoCode get() = orderContext
internal val app.cart.model.OrderContext.code get() = promoCode
internal fun getMaxExperiencePosition(state: State) = (state.purchasedExperienceItems.size - 1).coerceAtLeast(0)
internal fun hasTransferableExperiences(state: State) = state.countTransferableExperiences() > 0

/** The order's lines: name with count, modifiers, price. */
class SummaryItemAdapter : RecyclerView.Adapter<SummaryItemAdapter.LineHolder>() {
    private var items: List<OrderLineItem> = emptyList()

    fun setItems(items: List<OrderLineItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    class LineHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.summaryLineName)
        val price: TextView = view.findViewById(R.id.summaryLinePrice)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LineHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_summary_line, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: LineHolder, position: Int) {
        val line = items[position]
        holder.name.text = listOf(line.name, line.modifiersText).filter { it.isNotEmpty() }.joinToString("\n")
        holder.price.text = line.price
    }
}

internal fun CoreNavigator.trackPopBack() = onNavigatedBack()
internal fun CoreNavigator.trackNavigateUp() = onNavigatedBack()
internal fun CoreNavigator.trackBack() = trackBackClick()
internal fun CoreNavigator.trackReorder() = onNavigated()
internal fun AnalyticsInterface.trackScreen(activity: android.app.Activity, name: String) = trackScreenView(activity, name)

/** The receipt follows its order's changes (the order notifications) while it is on screen. */
internal fun CyneTor.subscribeDeepLinkable(listener: Any) {
    (listener as? OrderNotificationListener)?.let { subscribeOrderNotification(it) }
}
internal fun CyneTor.unsubscribeDeepLinkable(listener: Any) {
    (listener as? OrderNotificationListener)?.let { unsubscribeOrderNotification(it) }
}

/** The selected venue's token: an order carries none of its own. */
internal val Order.authToken: String? get() = null
