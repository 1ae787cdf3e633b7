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
import app.cart.model.Order3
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
internal val OrderSummaryViewModel.orders: LiveData<List<Order3>?>
    get() = MutableLiveData<List<Order3>?>().also { live ->
        viewModelScope.launch(Dispatchers.IO) { live.postValue(OrderService(CyneTor.application).getOrders().await()) }
    }
internal fun OrderSummaryViewModel.setOrder(order: Order3, isExperience: Boolean) =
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

/** The binding's variable binds the order's info, totals, payment and state; the lines and QR code are set here. */
internal fun FragmentOrderSummaryBinding.bindOrderInfo(state: State) {
    setOrderSummary(state)
    executePendingBindings()
}
internal fun FragmentOrderSummaryBinding.bindTotals(state: State) = executePendingBindings()
internal fun FragmentOrderSummaryBinding.bindPaymentInfo(state: State) = executePendingBindings()
internal fun FragmentOrderSummaryBinding.bindOrderStatus(state: State) {
    qrCodeImageView.visibility = if (state.usesQrCode && state.qrCodeBitmap != null) View.VISIBLE else View.GONE
    qrCodeImageView.setImageBitmap(state.qrCodeBitmap)
}
internal fun FragmentOrderSummaryBinding.bindLineItems(state: State) {
    val adapter = cartRecyclerView.adapter as? SummaryItemAdapter ?: SummaryItemAdapter().also {
        cartRecyclerView.layoutManager = LinearLayoutManager(root.context)
        cartRecyclerView.adapter = it
    }
    adapter.setItems(state.orderLineItems)
}
/** An experience order's cards, one per purchased experience; a food order shows none. */
internal fun FragmentOrderSummaryBinding.bindPurchasedExperiences(state: State, delegate: PurchasedExperienceDelegate) {
    orderSummaryExperienceRecyclerView.visibility = if (state.purchasedExperienceItems.isEmpty()) View.GONE else View.VISIBLE
    val cards = orderSummaryExperienceRecyclerView.adapter as? PurchasedExperienceAdapter
        ?: PurchasedExperienceAdapter(root.context, delegate.cardActions()).also {
            orderSummaryExperienceRecyclerView.layoutManager = LinearLayoutManager(root.context)
            orderSummaryExperienceRecyclerView.adapter = it
        }
    cards.setData(state.purchasedExperienceItems)
    // As handleExperienceOrder (SummaryBindingsKt): the divider and the transfer action show while an experience can be sent.
    val transferable = if (state.countTransferableExperiences() > 0) View.VISIBLE else View.GONE
    actionsDivider.visibility = transferable
    transferAction.visibility = transferable
}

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
internal val Order3.authToken: String? get() = null
