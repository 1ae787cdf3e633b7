package com.cynetor.vnorderui.orders

import android.util.Log
import android.view.View
import androidx.navigation.Navigation
import app.cart.model.Cart
import app.cart.model.CartEntry
import app.cart.model.Order3
import app.menu.model.Menu2
import app.menu.model.MenuItem2
import app.menu.model.Variant
import app.binding.FragmentCheckoutBinding
import app.resources.ResourceIds
import com.cynetor.vncore.protocol.AnalyticsInterface
import com.cynetor.vncore.CyneTor
import com.cynetor.vncore.protocol.CoreNavigator
import com.cynetor.vncore.protocol.WalletInterface
import com.cynetor.vncore.model.VNConfiguration
import com.cynetor.vnorder.AppState
import com.cynetor.vnorder.orders.model.Payment
import com.cynetor.vnorderui.stands.StandsViewModel
import com.cynetor.vnpayment.model.PaymentMethodResponse
import com.cynetor.vnpayment.protocol.PaymentResult
import com.cynetor.vnpayment.view.PaymentProcessableFragment
import model.OrderTotals
import seats.model.Seat
import kotlin.math.roundToInt

// The names the checkout screen (CheckoutFragment, PostOrderCoroutine) uses for members that
// stand under other names in the classes it reads.

/** The stand's menu being ordered from, and the seat a delivery goes to. */
internal val StandsViewModel.stand: Menu2? get() = selectedCategory
internal var StandsViewModel.seat: Seat?
    get() = selectedSeat
    set(value) { selectedSeat = value }
internal val StandsViewModel.venueUuid: String? get() = CyneTor.currentVenue?.venueUUID
internal val StandsViewModel.standUuid: String? get() = selectedItem?.getUuid()
internal var StandsViewModel.deliveryMetadataDelegate: TipSelectionListener?
    get() = deliveryDelegate
    set(value) { deliveryDelegate = value }

internal val AddToCartViewModel.menu: Menu2? get() = menuViewModel?.menu

/** An experience's event date and time. */
internal val app.menu.model.Event2.eventDate: String? get() = date
internal val app.menu.model.Event2.eventTime: String? get() = time

internal val Menu2.fulfillmentType: String? get() = serviceType
internal val Menu2.isOrderAhead: Boolean? get() = orderAhead
internal val Menu2.hasAlcoholLimit: Boolean? get() = hasAlcohol

/** A seat's line as the cart and the order name it. */
internal val Seat.fulfillment: String? get() = listOfNotNull(sectionName, row, seat).joinToString(" ")

internal val Cart.cartEntries: ArrayList<CartEntry>?
    get() = entries?.let { it as? ArrayList<CartEntry> ?: ArrayList(it).also { list -> entries = list } }
internal val Cart.orderType: String? get() = productType
internal var Cart.name: String?
    get() = firstName
    set(value) { firstName = value }
internal var Cart.pickupTime: String?
    get() = email
    set(value) { email = value }
internal var Cart.tipAmount: Int?
    get() = orderContext?.tipInCents
    set(value) { orderContext = (orderContext ?: app.cart.model.OrderContext()).also { it.tipInCents = value } }
internal val Cart.orderNote: CartNote get() = CartNote(this)

/** The note of a cart: the receipt's e-mail the order goes out with. */
internal class CartNote(private val cart: Cart) {
    fun setText(text: String?) {
        cart.email = text
    }
}
internal var Cart.orderItems: List<Payment>?
    get() = payments
    set(value) { payments = value }
internal var Cart.seat: String?
    get() = seatName
    set(value) { seatName = value }
internal var Cart.date: String?
    get() = fulfillmentDate
    set(value) { fulfillmentDate = value }
internal var Cart.time: String?
    get() = fulfillmentSlot
    set(value) { fulfillmentSlot = value }
internal fun Cart.cartItemType(): String? = productType

internal val CartEntry.item: MenuItem2? get() = menuItem
internal val MenuItem2.categoryUuid: String? get() = itemCategoryUUID
internal val MenuItem2.price: Int? get() = priceInCents
internal val Variant.menuUuid: String? get() = null

internal val OrderTotals.grandTotal: Double? get() = total
internal val Order3.tipSuggestions get() = adjustments

/** The checkout's view model, for its Java tip lambdas (CheckoutItemUpdater, TipSuggestionAction). */
fun checkoutViewModelOf(fragment: CheckoutFragment) = fragment.checkoutViewModel

/** The chosen tip goes on the cart (order_context.tip_in_cents), so the order total asked next prices it in. */
internal fun CheckoutFragment.keepTip() {
    AppState.cart?.tipAmount = ((checkoutViewModel.orderTotals?.tip ?: 0.0) * 100).roundToInt()
}
internal fun Order3.orderUuid(): String? = uuid

internal val VNConfiguration.magicMoney: WalletInterface? get() = CyneTor.walletInterface

internal fun CoreNavigator.onNavigateForward() = onNavigated()
internal fun CoreNavigator.onBack() = onNavigatedBack()

/** The card a payment result carries, as analytics records it (its type, and the nonce as its id). */
internal val PaymentResult.paymentMethod: PaymentMethodResponse
    get() = PaymentMethodResponse(nonce, "credit card", cardType, lastFour, cardType)

internal val FragmentCheckoutBinding.cartRecyclerView get() = itemsList
internal val FragmentCheckoutBinding.tipRecyclerView get() = summaryList
internal val FragmentCheckoutBinding.checkoutTipGroup get() = promoGroup
internal val FragmentCheckoutBinding.taxGroup get() = emptyGroup

internal fun helpers.SnackbarHelper.showSnackbar(view: View, message: String, action: String, actionColor: Int) =
    show(view, message, action, actionColor)
internal fun helpers.SnackbarHelper.showPersistentSnackbar(view: View, message: String, action: String, actionColor: Int) =
    show(view, message, action, actionColor)

/** The checkout's trackers join the SDK's, once each. */
internal fun CyneTor.addAnalytics(trackers: List<AnalyticsInterface>?) {
    val all = analytics ?: ArrayList<AnalyticsInterface>().also { analytics = it }
    trackers?.filter { it !in all }?.let { all.addAll(it) }
}

/** The card screen starts the payment for checkout, and checkout's cancel ends it. */
internal fun PaymentProcessableFragment.setListener(listener: CheckoutFragment) = processPayment(listener)
internal fun PaymentProcessableFragment.onCancel(listener: CheckoutFragment) = removePaymentListener(listener)

/** Each entry's purchase as analytics records it. */
internal fun CheckoutFragment.trackPurchase(cartItems: ArrayList<CartEntry>, orderUuid: String) {
    analytics?.forEach { it.trackPurchase(orderUuid, cartItems.sumOf { entry -> entry.quantity ?: 0 }) }
}

/** The placed order leaves nothing behind: no pickup time, no cart. */
internal fun CheckoutFragment.clearCheckout() {
    timePickerViewModel.setSelectedTime(null)
    AppState.cart = null
}

/** The names the order summary's opening (ShowOrderSummaryCoroutine) uses. */
internal fun Order3.unifiedId(): String = uuid
internal fun Order3.orderItemType(): String? = productType
internal fun CyneTor.getCoreNavigation() = coreNavigation
internal fun CoreNavigator.onOrderPlaced() = onNavigated()
/** The placed order's purchase is tracked as it is placed (trackPurchase); the trackers record nothing more. */
internal fun List<AnalyticsInterface>?.orderPlaced(orderUuid: String) = Unit

/** The stored card's payments (PaymentResultCartUpdate), and the error of a card that could not be stored (PaymentResultMessage). */
internal fun CheckoutFragment.buildOrders(paymentMethod: PaymentMethodResponse) = getPaymentsForOrder(paymentMethod)
internal fun CheckoutFragment.showPaymentErrorDialog(errorMessage: String?) = showPaymentErrorMessage(errorMessage)

/** A failed order shows the payment error dialog. */
internal fun CheckoutFragment.transactionFailed(e: Exception) {
    Log.e("CheckoutFragment", "Order failed", e)
    showPaymentErrorMessage(e.message)
}
