package com.cynetor.vnorderui.orders

import android.view.View
import androidx.navigation.Navigation
import app.cart.model.Cart
import app.cart.model.CartEntry
import app.cart.model.Order
import app.menu.model.Menu
import app.menu.model.MenuItem
import app.menu.model.Variant
import app.menu.model.Event
import app.menu.model.Stand
import androidx.appcompat.app.AlertDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.cynetor.vnorderui.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import app.binding.FragmentCheckoutBinding
import app.resources.ResourceIds
import com.cynetor.vncore.protocol.AnalyticsInterface
import com.cynetor.vncore.CyneTor
import com.cynetor.vncore.protocol.CoreNavigator
import com.cynetor.vncore.protocol.WalletInterface
import com.cynetor.vncore.model.VNConfiguration
import com.cynetor.vnorder.AppState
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
internal val StandsViewModel.stand: Menu? get() = selectedMenu
internal var StandsViewModel.seat: Seat?
    get() = selectedSeat
    set(value) { selectedSeat = value }
internal val StandsViewModel.venueUuid: String? get() = CyneTor.currentVenue?.venueUUID
internal val StandsViewModel.standUuid: String? get() = selectedStand?.getUuid()
internal var StandsViewModel.deliveryMetadataDelegate: TipSelectionListener?
    get() = deliveryDelegate
    set(value) { deliveryDelegate = value }

internal val AddToCartViewModel.menu: Menu? get() = menuViewModel?.menu

/** An experience's event date and time. */
internal val app.menu.model.Event.eventDate: String? get() = date
internal val app.menu.model.Event.eventTime: String? get() = time

internal val Menu.fulfillmentType: String? get() = serviceType
internal val Menu.isOrderAhead: Boolean? get() = orderAhead
internal val Menu.hasAlcoholLimit: Boolean? get() = hasAlcohol

/** A seat's line as the cart and the order name it. */
internal val Seat.fulfillment: String? get() = listOfNotNull(sectionName, row, seat).joinToString(" ")

internal val Cart.cartEntries: ArrayList<CartEntry>?
    get() = entries?.let { it as? ArrayList<CartEntry> ?: ArrayList(it).also { list -> entries = list } }
internal val Cart.orderType: String? get() = productType
internal var Cart.name: String?
    get() = firstName
    set(value) { firstName = value }
internal var Cart.tipAmount: Int?
    get() = orderContext?.tipInCents
    set(value) { orderContext = (orderContext ?: app.cart.model.OrderContext()).also { it.tipInCents = value } }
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

internal val CartEntry.item: MenuItem? get() = menuItem
internal val MenuItem.categoryUuid: String? get() = itemCategoryUUID
internal val MenuItem.price: Int? get() = priceInCents
internal val Variant.menuUuid: String? get() = null

internal val OrderTotals.grandTotal: Double? get() = total
internal val Order.tipSuggestions get() = adjustments

/** The checkout's view model, for its Java tip lambdas (CheckoutItemUpdater, TipSuggestionAction). */
fun checkoutViewModelOf(fragment: CheckoutFragment) = fragment.checkoutViewModel

/** The chosen tip goes on the cart (order_context.tip_in_cents), so the order total asked next prices it in. */
internal fun CheckoutFragment.keepTip() {
    AppState.cart?.tipAmount = ((checkoutViewModel.orderTotals?.tip ?: 0.0) * 100).roundToInt()
}
internal fun Order.orderUuid(): String? = uuid

internal val VNConfiguration.magicMoney: WalletInterface? get() = CyneTor.walletInterface

internal fun CoreNavigator.onNavigateForward() = onNavigated()
internal fun CoreNavigator.onBack() = onNavigatedBack()

/** The card a payment result carries, as analytics records it (its type, and the nonce as its id). */
internal val PaymentResult.paymentMethod: PaymentMethodResponse
    get() = PaymentMethodResponse(nonce, "credit card", cardType, lastFour, cardType)


internal fun helpers.SnackbarHelper.showSnackbar(view: View, message: String, action: String, actionColor: Int) =
    show(view, message, action, actionColor)
internal fun helpers.SnackbarHelper.showPersistentSnackbar(view: View, message: String, action: String, actionColor: Int) =
    show(view, message, action, actionColor)

/** The checkout's trackers leave the SDK's again (an order that failed). */
internal fun CyneTor.removeAnalytics(trackers: List<AnalyticsInterface>?) {
    trackers?.let { analytics?.removeAll(it) }
}

/** The checkout's trackers join the SDK's, once each. */
internal fun CyneTor.addAnalytics(trackers: List<AnalyticsInterface>?) {
    val all = analytics ?: ArrayList<AnalyticsInterface>().also { analytics = it }
    trackers?.filter { it !in all }?.let { all.addAll(it) }
}

/** The card screen starts the payment for checkout, and checkout's cancel ends it. */
internal fun PaymentProcessableFragment.setListener(listener: CheckoutFragment) = processPayment(listener)
internal fun PaymentProcessableFragment.onCancel(listener: CheckoutFragment) = removePaymentListener(listener)

/** The placed order's purchase, as analytics records it once the order is read back (PostPurchaseAnalytics). */
internal fun CheckoutFragment.trackPurchase(cartItems: ArrayList<CartEntry>, orderUuid: String) = postPurchaseAnalytics.trackPurchase(orderUuid)

/** The placed order leaves nothing behind: no pickup time, no cart. */
internal fun CheckoutFragment.clearCheckout() {
    timePickerViewModel.setSelectedTime(null)
    AppState.cart = null
}

/** The names the order summary's opening (ShowOrderSummaryCoroutine) uses. */
internal fun Order.unifiedId(): String = uuid
internal fun Order.orderItemType(): String? = productType
internal fun CyneTor.getCoreNavigation() = coreNavigation
internal fun CoreNavigator.onOrderPlaced() = onNavigated()
/** The placed order's purchase is tracked as it is placed (trackPurchase); the trackers record nothing more. */
internal fun List<AnalyticsInterface>?.orderPlaced(orderUuid: String) = Unit

/** The stored card's payments (PaymentResultCartUpdate), and the error of a card that could not be stored (PaymentResultMessage). */
internal fun CheckoutFragment.buildOrders(paymentMethod: PaymentMethodResponse) = getPaymentsForOrder(paymentMethod)
internal fun CheckoutFragment.showPaymentErrorDialog(errorMessage: String?) = showPaymentErrorMessage(errorMessage)

/** The names the view setup (CheckoutCompleteViewSetup, CompleteViewSetupCoroutine) reads. */
internal val Cart.itemType: String? get() = productType
internal val CheckoutCompleteViewSetup.fragment get() = checkoutFragment
internal val CheckoutFragment.mStandsViewModel get() = standsViewModel
internal val AddToCartViewModel.venueDetails: Event? get() = menuViewModel?.selectedEvent
internal fun CheckoutFragment.handleServiceChargeVisibility() = handleDeliveryFeeVisibility()
internal fun CheckoutFragment.handleVcCheckoutToggleVisibility() =
    handleVcCheckoutToggleVisibility(checkoutViewModel.loyaltyBalance != null)

/** The views that follow the total: the remaining balance and the pay button's text. */
internal fun CheckoutFragment.updateCheckoutViews() {
    updateRemainingBalance()
    setCompleteOrderButtonText()
}

/** A tip chosen (and so a new total): the views that show the total follow it. */
internal fun CheckoutFragment.onTipChanged() = updateCheckoutViews()

/** An experience cart priced for its event (the event and the fan's flags go on the view model first). */
internal fun CheckoutViewModel.prepareExperienceOrder(cart: Cart?, venue: Event?, isUserSTH: Boolean, isUserPCH: Boolean): Deferred<Unit> =
    GlobalScope.async { updateExperienceTotalSummary(cart, venue ?: selectedPayment, isUserSTH, isUserPCH).await() }
internal fun CheckoutViewModel.saveCartWithDetailsAsync(cart: Cart?, venue: Event?, isUserSTH: Boolean, isUserPCH: Boolean) =
    prepareExperienceOrder(cart, venue, isUserSTH, isUserPCH)

/** The promo dialog's Done, as its result handlers (PromoCodeSuccessHandler, PromoCodeErrorHandler) read it. */
internal class ApplyPromoCodeClickedCoroutine(
    val fragment: CheckoutFragment, val button: MaterialButton, val editText: TextInputEditText, val dialog: AlertDialog
) {
    val host get() = this
}
internal val Order.discount: Int? get() = discountInCents
internal fun CheckoutFragment.invokeShowKeyboard(show: Boolean) = showKeyboard(show)
internal fun CheckoutFragment.invokeHandleTitleLabels() = handleTitleLabels()
internal fun CheckoutFragment.invokeHandleDeliveryUpdateButtonVisibility() = handleDeliveryUpdateButtonVisibility()
internal fun CheckoutFragment.invokeHandlePromoCodeVisibility() = handlePromoCodeVisibility()
internal fun CheckoutFragment.invokeHandleServiceChargeVisibility() = handleServiceChargeVisibility()
internal fun CheckoutFragment.invokeHandleOrderAhead() = handleOrderAhead()
internal fun CheckoutFragment.invokeGetTimePickerViewModel() = timePickerViewModel
internal fun TimePickerViewModel.setPickupTime(time: String?) = setSelectedTime(time)
internal fun CoreNavigator.trackNavigation() = onNavigatedBack()

/** The card's result, handed to the screen: the stored card places the order, anything else shows the payment error. */
internal class CheckoutsUiManager(private val fragment: CheckoutFragment) {
    fun onPaymentResult(result: Any?) {
        if (result is PaymentMethodResponse) PaymentResultCartUpdate(fragment, result).run()
        else PaymentResultMessage(fragment, result).run()
    }
}
internal val CheckoutFragment.mCheckoutsUiManager get() = CheckoutsUiManager(this)
internal suspend fun CheckoutViewModel.processPaymentResult(paymentResult: PaymentResult) = savePaymentMethod(paymentResult)

/** A line taken out of the cart (and out of the stored cart entries). */
internal fun CheckoutViewModel.removeCartEntryAsync(cartEntryUUID: String): Deferred<Unit> =
    GlobalScope.async { removeCartEntryCoroutine(cartEntryUUID) }
internal val AddToCartViewModel.cartEntry: Event? get() = venueDetails
internal fun StandsViewModel.isVenueCart() = selectedStand != null
internal fun StandsViewModel.isOrderAhead() = stand?.isOrderAhead == true
/** An experience cart priced again (its event: the one it was added for, else the checkout's). */
internal fun CheckoutViewModel.createOrderAsync(cart: Cart?, venue: Event?, isVenueCart: Boolean, isOrderAhead: Boolean) =
    createOrderAsync(cart, venue ?: selectedPayment)

/** The names the reorder's arrival at checkout (CheckoutViewCreated3Lambda, CheckoutCartSetupCoroutine) reads. */
internal var Menu.menuId: String?
    get() = uuid
    set(value) { uuid = value }
internal val Menu.menuName: String? get() = name
internal var Order.menuName: String?
    get() = orderName
    set(value) { orderName = value }
internal fun Order.updateMenuName(menuName: String?) { this.menuName = menuName }
internal val Order.fulfillment: String? get() = serviceType
internal fun Order.updateFulfillment(fulfillment: String?) { serviceType = fulfillment }
internal val Order.standUuid: String? get() = standUUID
internal val Order.standLegacyId: String? get() = standUUID
internal val Stand.legacyId: String? get() = id
/** A seat's label: the suite's fill text, or the seat number the fan entered. */
internal fun Seat.updateFillLabel(label: String) { name = label }
internal val Seat.enteredValue: String? get() = seatNumber
internal fun Seat.updateDisplayValue(value: String?) { name = value }
internal val FragmentCheckoutBinding.checkoutOptionsSeparatorView: View
    get() = root.findViewById(R.id.checkoutOptionsSeparatorView)
internal fun CheckoutRefreshCoroutine(checkoutFragment: CheckoutFragment): suspend CoroutineScope.() -> Unit =
    { checkoutFragment.refreshCheckout() }
internal fun CheckoutErrorCoroutine(checkoutFragment: CheckoutFragment, e: Exception): suspend CoroutineScope.() -> Unit =
    { checkoutFragment.showCartCreationError(e) }
internal fun CheckoutCartSetupCoroutine(checkoutFragment: CheckoutFragment, order: Cart): suspend CoroutineScope.() -> Unit =
    { checkoutFragment.setUpCartAndAffiliations(order) }
