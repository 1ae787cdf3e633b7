package com.cynetor.vnorderui.orders.summary

import android.content.res.Resources
import android.graphics.Bitmap
import android.util.Log
import app.cart.model.LineItem
import app.cart.model.Order
import app.cart.model.UserItem
import com.cynetor.vncore.protocol.WalletInterface
import experience.model.ExperienceItem
import experience.model.RedeemedExperience
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import seats.model.Seat

// The receipt's names for what the order, held item and experience models hold under other names.

/** An order's instruction as the receipt pairs it with an experience (its key is the experience's id). */
class Tender(val type: String, val key: String?, val text: String?, val detail: String?)

/** The experience an item is of, as the receipt reads it. */
class ExperienceProduct(val instructionKey: String?, val durationSeconds: Int?)


internal val Order.status get() = state
internal val Order.cardBrand get() = creditCardType
internal val Order.cardLastFour get() = lastFour
internal val Order.orderTitle get() = orderName ?: standName
internal val Order.placedOnDate get() = createdAt
internal val Order.totalCents get() = totalAmountInCents
internal val Order.tipAmount get() = tip ?: tipInCents?.div(100.0)
internal val Order.discountAmount get() = (discountInCents ?: 0) / 100.0
internal val Order.qrCodeUrl get() = qrCodeData ?: ""
internal val Order.orderAhead get() = fulfillmentSlot != null
internal val Order.tenders get() = instructions?.map { Tender("instruction", it.globalItemID, it.description, it.url) }
/** A card payment when the order carries a card's last digits. */
internal val Order.payments get() = lastFour?.let { listOf(OrderPayment("credit_card")) }

class OrderPayment(val paymentType: String)
/** The order's currency locale; the order model carries none, so the app's stays as set. */
internal val Order.context: OrderLocale? get() = null

class OrderLocale(private val currency: String?) {
    fun locale() = currency
}

internal fun Seat.displayName(resources: Resources) = listOfNotNull(section, row, seat).joinToString(" · ")

internal fun WalletInterface.displayName(): String = ""

internal val LineItem.parentUuid: String? get() = null
/** Order lines as the order model reads them carry no modifiers. */

internal val UserItem.itemId: String get() = uuid
internal val UserItem.itemName get() = name
internal val UserItem.transferType get() = state
internal val UserItem.transferIds get() = listOfNotNull(activeTransferUUID)
internal val UserItem.expirationDate: String? get() = null

internal val ExperienceItem.expirationDate get() = expiresAt
internal val ExperienceItem.isTransferable get() = transferable
internal val ExperienceItem.product get() = ExperienceProduct(id, countdownSeconds)

internal var RedeemedExperience.orderUUID
    get() = experienceOrderUUID
    set(value) { experienceOrderUUID = value }
internal var RedeemedExperience.uuid
    get() = experienceUserItemId
    set(value) { experienceUserItemId = value }
internal var RedeemedExperience.duration: Int
    get() = countdownSeconds ?: 0
    set(value) { countdownSeconds = value }
internal var RedeemedExperience.startTime
    get() = startTimeMillis
    set(value) { startTimeMillis = value }
internal var RedeemedExperience.endTime
    get() = endTimeMillis
    set(value) { endTimeMillis = value }
internal var RedeemedExperience.isRedeemed: Boolean
    get() = experienceIsCompletelyRedeemed == true
    set(value) { experienceIsCompletelyRedeemed = value }
/** Seconds left of the redeem countdown, none once it has ended. */
internal val RedeemedExperience.remainingSeconds: Long
    get() = maxOf(0L, ((endTimeMillis?.toLongOrNull() ?: 0L) - System.currentTimeMillis()) / 1000)

/** Redeeming an item on the receipt: the server marks it used, then the countdown is kept on the device. */
internal class RedeemService(private val viewModel: OrderSummaryViewModel) {
    fun redeemAsync(redeemedExperience: RedeemedExperience): Deferred<Unit> = GlobalScope.async(Dispatchers.IO) {
        viewModel.melvoliaRepository.fetchItemOwner(redeemedExperience.experienceUserItemId)
        viewModel.saveRedeemedExperience(redeemedExperience)
    }
}

internal val OrderSummaryViewModel.redeemService get() = RedeemService(this)

internal class RedeemAnalytics {
    fun trackRedeemStarted(itemUuid: String) = Log.d("OrderSummaryVM", "Redeem started: $itemUuid")
}

internal val OrderSummaryViewModel.analytics get() = RedeemAnalytics()

internal val OrderSummaryViewModel.orderStateLiveData get() = mutableState

internal fun OrderSummaryViewModel.getMutableState(): MutableLiveData<OrderSummaryState> = mutableState

internal fun OrderSummaryViewModel.getTransferService() = melvoliaRepository

internal fun OrderSummaryViewModel.loadDataResetBlock() = LoadDataResetCoroutine(this).run()

/** Publishes a loaded order; its experience items follow once mapped, with their countdowns. */
internal fun OrderSummaryViewModel.stateUpdate(
    orderStateDisplayText: String, orderTitle: String, timeRequested: String, subTotal: String, gratuity: String,
    tax: String, qrBitmap: Bitmap?, deliveryLabel: String, deliveryAddress: String, orderLineItems: List<OrderLineItem>,
    productType: String, standName: String, serviceType: String, enableOrderAhead: Boolean, orderNumber: String,
    serviceCharge: String, itemsCountText: String, order: Order, orderTotal: String, currencyCode: String,
    purchasedExperienceItems: Deferred<List<PurchasedExperienceItem>>, serviceChargeLabel: String,
    isServiceChargeVisible: Boolean, email: String, discount: String
) {
    mutableState.value = state.value?.copy(
        orderId = order.uuid ?: "", orderState = order.state ?: "", orderStateDisplayName = orderStateDisplayText,
        orderStateDescription = orderTitle, orderNumber = orderNumber, totalQuantity = itemsCountText,
        subtotalAmount = subTotal, taxAmount = tax, tipAmount = gratuity, totalAmount = "$orderTotal $currencyCode".trim(),
        serviceChargeAmount = serviceCharge, paymentMethodName = deliveryLabel, qrCodeBitmap = qrBitmap,
        discountAmount = discount, emailAddress = email, orderPlacedOn = timeRequested,
        orderNumberInfoLayoutVisible = orderNumber.isNotEmpty(), deliveryLabel = deliveryAddress,
        usesQrCode = order.usesQrCode == true, productType = productType, standName = standName, serviceType = serviceType,
        fulfillmentSlot = order.fulfillmentSlot, orderAhead = enableOrderAhead, orderLineItems = orderLineItems,
        serviceChargeDisplayText = serviceChargeLabel, serviceChargeLineVisible = isServiceChargeVisible
    )
    viewModelScope.launch {
        mutableState.value = state.value?.copy(purchasedExperienceItems = purchasedExperienceItems.await())
        startRedeemedCountdowns()
    }
}

/** A copy with the named fields changed (OrderSummaryState is a Java class, so its own copy takes every field). */
internal fun OrderSummaryState.copy(
    orderId: String = this.orderId, orderState: String? = null,
    orderStateDisplayName: String = this.orderStateDisplayName, orderStateDescription: String = this.orderStateDescription,
    orderNumber: String = this.orderNumber, totalQuantity: String = this.totalQuantity,
    subtotalAmount: String = this.subtotalAmount, taxAmount: String = this.taxAmount, tipAmount: String = this.tipAmount,
    totalAmount: String = this.totalAmount, serviceChargeAmount: String = this.serviceChargeAmount,
    paymentMethodName: String = this.paymentMethodName, qrCodeBitmap: Bitmap? = this.qrCodeBitmap,
    discountAmount: String = this.discountAmount, promoCode: String = this.promoCode, emailAddress: String = this.emailAddress,
    orderPlacedOn: String = this.orderPlacedOn, orderNumberInfoLayoutVisible: Boolean? = null, deliveryLabel: String = this.deliveryLabel,
    usesQrCode: Boolean = this.usesQrCode, productType: String = this.productType, standName: String = this.standName,
    serviceType: String = this.serviceType, fulfillmentSlot: String? = this.fulfillmentSlot, orderAhead: Boolean = this.orderAhead,
    purchasedExperienceItems: List<PurchasedExperienceItem> = this.purchasedExperienceItems,
    experienceCarouselPosition: Int = this.experienceCarouselPosition, orderLineItems: List<OrderLineItem> = this.orderLineItems,
    error: OrderSummaryErrors = this.error, serviceChargeDisplayText: String = this.serviceChargeDisplayText,
    serviceChargeLineVisible: Boolean = this.serviceChargeLineVisible
) = OrderSummaryState.copyWithDefaults(this, orderId, orderState ?: "", orderStateDisplayName, orderStateDescription, orderNumber, totalQuantity, subtotalAmount,
    taxAmount, tipAmount, totalAmount, serviceChargeAmount, paymentMethodName, qrCodeBitmap, discountAmount, promoCode,
    emailAddress, orderPlacedOn, false, orderNumberInfoLayoutVisible ?: false, deliveryLabel, usesQrCode,
    productType, standName, serviceType, fulfillmentSlot, orderAhead, purchasedExperienceItems, experienceCarouselPosition,
    orderLineItems, error, serviceChargeDisplayText, serviceChargeLineVisible,
    // bit 17 keeps didRequestExperienceReceipt; when not given, bit 18 keeps the order number layout's visibility, bit 1 the order's state
    131072 or (if (orderNumberInfoLayoutVisible == null) 262144 else 0) or (if (orderState == null) 2 else 0), null)

/** A tick of a redeem countdown: the item's card counts to the end its timer has left. */
internal fun OrderSummaryViewModel.showCountdown(uuid: String, millisLeft: Long) {
    state.value?.purchasedExperienceItems?.find { it.uuid == uuid }?.redeemedExperience?.endTime = (System.currentTimeMillis() + millisLeft).toString()
    mutableState.value = state.value
}

/** A finished redeem countdown: the item shows as redeemed, and a redeemed item is no longer sent. */
internal fun OrderSummaryViewModel.finishCountdown(uuid: String) {
    mutableState.value = state.value?.let { s ->
        s.copy(purchasedExperienceItems = s.purchasedExperienceItems.map {
            if (it.uuid == uuid) it.copy(itemStatus = ItemStatus.Redeemed, transferable = false).apply { redeemedExperience?.isRedeemed = true } else it
        })
    }
}

// The receipt's carousel order (sorted by these in turn, then reversed, so "true" comes first):
// unused items, then those being transferred, then those with an action left, then those sent.
private typealias HeldExperience = Pair<ExperienceItem, UserItem>

internal val ExperienceDisplayFilter: (HeldExperience) -> Comparable<*>? = { redemption.isUnredeemed(it.second) }
internal val TransferInitiatedFilter: (HeldExperience) -> Comparable<*>? = { it.second.state == "transfer_initiated" }
internal val ActionPresentFilter: (HeldExperience) -> Comparable<*>? = { it.second.usedAt == null }
internal val TransferCompletedFilter: (HeldExperience) -> Comparable<*>? = { it.second.state == "transfer_completed" }
internal val TransferableEntryFilter: (HeldExperience) -> Comparable<*>? = { it.first.transferable == true }
