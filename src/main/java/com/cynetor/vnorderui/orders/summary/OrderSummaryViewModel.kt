/*
 * Holds and updates the state of an order summary screen that shows purchased experience items,
 * order line items, an order-number QR code and per-item countdown timers. All screen data lives
 * in one MutableLiveData of OrderSummaryState, and every update replaces it with a copy of the
 * current value. Slow work runs in viewModelScope on Dispatchers.IO and is passed to helper
 * classes that receive this view model, which is why several members are internal rather than
 * private. purchasedExperienceItems turns an Order plus marketplace transfers into display items.
 * startRedeemedCountdowns reads those items from the state, so they must be stored there before it
 * is called.
 */
package com.cynetor.vnorderui.orders.summary

import android.content.res.Resources
import android.graphics.Bitmap
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.cynetor.vncore.BindingMarker
import com.cynetor.vncore.CyneTor
import com.cynetor.vnorderui.experience.PriceFormatKt.formatPrice
import app.cart.OrderRepository
import app.cart.model.Order
import app.melvolia.transfer.MelvoliaRepository
import app.melvolia.transfer.MarketplaceTransfer
import dates.DateFormatter
import dates.isoDateTime
import experience.model.RedeemedExperience
import experience.store.ExperienceRepository
import display.unifiedOrderNumber
import redemption.isExpired
import redemption.isUnredeemed
import com.cynetor.vnorderui.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

class OrderSummaryViewModel(
    internal val orderRepository: OrderRepository,
    private val redeemedExperienceRepository: ExperienceRepository,
    internal val melvoliaRepository: MelvoliaRepository
) : ViewModel(), BindingMarker {
    internal val resources = CyneTor.application.resources
    /**
     * Keyed by item uuid, and startRedeemCountdown only creates a timer when none is stored under
     * that key, so repeated calls for one item never start a second timer.
     */
    private val timers = mutableMapOf<String, CountDownTimer>()
    /**
     * Set to a default OrderSummaryState in init, so state.value is non-null right after
     * construction and the copy-based updates have something to copy.
     */
    internal val mutableState = MutableLiveData<OrderSummaryState>()

    var pendingTransferId: String? = null

    /**
     * orderSummaryState and state both return this same mutableState instance, so a value posted
     * through either one is seen by observers of both.
     */
    val orderSummaryState get() = state
    val state: MutableLiveData<OrderSummaryState>
        get() = mutableState

    /**
     * Returns the same map object typed as read-only, so callers see timers added later without
     * being able to add entries themselves.
     */
    val countdownTimers: Map<String, CountDownTimer>
        get() = timers

    fun transfers(): LiveData<List<MarketplaceTransfer>> = melvoliaRepository.observeTransfers()

    init {
        mutableState.value = OrderSummaryState()
    }

    /**
     * Only items that already carry a redeemedExperience get a timer, and each one starts from
     * that experience's remainingSeconds.
     */
    internal fun startRedeemedCountdowns() {
        state.value?.purchasedExperienceItems?.forEach { purchasedExperienceItem ->
            if (purchasedExperienceItem.redeemedExperience != null) {
                startRedeemCountdown(
                    purchasedExperienceItem.redeemedExperience.remainingSeconds, purchasedExperienceItem.uuid
                )
            }
        }
    }

    /**
     * Encodes the text as a 220 by 220 QR bitmap; on any exception it logs and returns null
     * instead of throwing.
     */
    internal fun qrCodeBitmap(card: String): Bitmap? {
        val screenWidth = 220
        val screenHeight = 220

        try {
            val barcodeEncoder = BarcodeEncoder()
            return barcodeEncoder.encodeBitmap(card, BarcodeFormat.QR_CODE, screenWidth, screenHeight)
        } catch (e: Exception) {
            Log.e("OrderSummaryVM", e.message)
        }
        return null

    }

    /**
     * Same encoding as qrCodeBitmap, but it stores the result in the state; if encoding throws,
     * the state is left unchanged.
     */
    private fun updateQrCodeBitmap(card: String) {
        val screenWidth = 220
        val screenHeight = 220

        try {
            val barcodeEncoder = BarcodeEncoder()
            val bitmap: Bitmap? =
                barcodeEncoder.encodeBitmap(card, BarcodeFormat.QR_CODE, screenWidth, screenHeight)
            mutableState.value = state.value?.copy(qrCodeBitmap = bitmap)
        } catch (e: Exception) {
            Log.e("OrderSummaryVM", e.message)
        }
    }

    fun redeemExperience(purchasedExperienceItem: PurchasedExperienceItem) {
        viewModelScope.launch(Dispatchers.IO) { RedeemExperienceLambda(this@OrderSummaryViewModel, purchasedExperienceItem)() }
    }

    fun saveRedeemedExperience(redeemedExperience: RedeemedExperience) {
        redeemedExperienceRepository.saveRedeemedExperience(redeemedExperience)
    }

    fun cancelExperienceAsync(
        transferId: String, success: () -> Unit, failure: (String?) -> Unit
    ): Job {
        // The returned Job lets the caller cancel or join the work; success and failure are passed
        // through unchanged to the coroutine helper.
        return viewModelScope.launch(Dispatchers.IO) { CancelExperienceAsyncCoroutine(this@OrderSummaryViewModel, transferId, success, failure).run() }
    }

    fun loadDataAsync(orderId: String?, cancelInProgress: Boolean, transfers: List<MarketplaceTransfer>): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            loadDataAsyncLambda(this, orderId, cancelInProgress, transfers)
        }
    }

    /**
     * Build the list of purchased experience items from order data.
     *
     * Each experience item of the order is paired with the user item at the same
     * index. [transfers] is used to resolve the transfer status for items that
     * have been transferred.
     */
    internal suspend fun purchasedExperienceItems(
        order: Order,
        resources: Resources,
        transfers: List<MarketplaceTransfer>,
    ): List<PurchasedExperienceItem> {
        // A null list is treated as empty. zip stops at the shorter list, so 3 experiences with 2
        // user items give only 2 items.
        val experiences = order.experienceItems ?: emptyList()
        val userItems = order.userItems ?: emptyList()

        // Pair experience items with user items, sort the pairs and reverse the result.
        return experiences.zip(userItems)
            .sortedWith(compareBy(ExperienceDisplayFilter, TransferInitiatedFilter, ActionPresentFilter, TransferCompletedFilter, TransferableEntryFilter))
            .reversed()
            .map { (exp, userItem) ->

                val transferItem = transfers.find { it.itemId == userItem.itemId }

                val purchasedItem = userItem

                // The redeemed experience lookup starts here and is awaited further below.
                val redeemedExperienceDeferred = redeemedExperienceRepository.fetchRedeemedExperienceAsync(
                        purchasedItem.itemId
                    )

                // The key != null check stops a tender without a key from matching a product whose
                // instructionKey is also null.
                val match = order.tenders?.find { tender ->
                    tender.type == "instruction" && tender.key != null && tender.key == exp.product?.instructionKey
                }
                val name = match?.text ?: ""
                val imageUrl = match?.detail
                // With no expiration date the current time is used, and that is normally not after
                // the later check in isAvailable, so such an item comes out not current.
                val expirationDate = if (exp.expirationDate != null) isoDateTime()
                    .parse(exp.expirationDate)
                else Date()
                // Any other status is shown with spaces in place of underscores, for example
                // transfer_initiated becomes "transfer initiated"; a null status gives an empty
                // string.
                val state = if (order.status == "transfer_accepted") {
                    resources.getString(R.string.accepted)
                } else {
                    // replace underscores with spaces
                    order.status?.replace("_", " ") ?: ""
                }

                // Converts a yyyy-MM-dd value into the long "MMMM d, yyyy" form, or gives an empty
                // string when the date is missing.
                val formattedEventDate = if (purchasedItem.eventDate != null) {
                    DateFormatter.reformat(
                        purchasedItem.eventDate!!, "yyyy-MM-dd", "MMMM d, yyyy"
                    )
                } else {
                    ""
                }
                val expirationDateString =
                    if (purchasedItem.expirationDate != null) {
                        DateFormatter.reformat(
                            purchasedItem.expirationDate!!, "yyyy-MM-dd", "MMMM d, yyyy"
                        )
                    } else {
                        ""
                    }
                // The item is current only when its expiry is strictly later than now and it has
                // never been used.
                val isAvailable = expirationDate.after(Calendar.getInstance().time) && purchasedItem.usedAt == null

                val description = transferDescription(transferItem, name)

                // The branches are checked in order. A transfer_initiated item with no matching
                // transfer id falls through to the redeemed checks instead of showing
                // Transferring.
                val itemStatus = when {
                    purchasedItem.transferType == "transfer_initiated" && transferItem?.id != null ->
                        ItemStatus.Transferring(transferItem.id)
                    purchasedItem.transferType == "transfer_completed" ->
                        ItemStatus.TransferComplete
                    isUnredeemed(purchasedItem) -> ItemStatus.Unredeemed
                    else -> ItemStatus.Redeemed
                }

                // Every condition must hold; && stops at the first false one, so later checks are
                // skipped once one fails.
                val isTransferable = exp.isTransferable!! &&
                        !isExpired(exp) &&
                        isUnredeemed(purchasedItem) &&
                        purchasedItem.transferType != "transfer_initiated" &&
                        purchasedItem.transferType != "transfer_accepted" &&
                        purchasedItem.transferType != "transfer_completed" &&
                        purchasedItem.transferIds.isNullOrEmpty()

                // Falls back to 20 seconds when the product or its duration is missing.
                val countdownSeconds = exp.product?.durationSeconds ?: 20
                // The await sits inside the same map step that started the lookup, so lookups run
                // one item after another, overlapping only with this item's own formatting work.
                val redeemedExperience = redeemedExperienceDeferred.await()
                val orderNumber = order.unifiedOrderNumber()

                PurchasedExperienceItem(
                    itemName = purchasedItem.itemName ?: "",
                    state = state,
                    eventDate = formattedEventDate,
                    expirationDate = expirationDate,
                    placedOnDate = expirationDateString,
                    description = description,
                    isCurrent = isAvailable,
                    redemptionType = exp.redemptionType ?: "",
                    redemptionStartsAt = exp.redemptionStartsAt ?: "",
                    expiresAt = exp.expirationDate ?: "",
                    uuid = purchasedItem.itemId,
                    itemStatus = itemStatus,
                    countdownSeconds = countdownSeconds,
                    usedAt = purchasedItem.usedAt,
                    imageUrl = imageUrl,
                    redeemedExperience = redeemedExperience,
                    transferable = isTransferable,
                    orderNumber = orderNumber
                )
            }
    }

    private fun transferDescription(
        transferItem: MarketplaceTransfer?, fallback: String
    ): String {
        // With no transfer, the caller's tender text is used unchanged as the description.
        if (transferItem == null) return fallback
        // The trailing Z is removed so the timestamp fits the millisecond pattern, and the result
        // is formatted in the long month-name form.
        val dateStr = DateFormatter.reformatWithMillis(
            transferItem.createdAt.removeSuffix("Z"),
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "MMMM d, yyyy"
        )
        return resources.getString(
            R.string.transfer_desc, transferItem.recipientEmail, dateStr
        )
    }

    internal fun deliveryLabel(order: Order?, fallback: String): String {
        // A payment list that is missing counts as no credit card, because the null comparison
        // with true is false.
        val hasCreditCard = order?.payments?.any { it.paymentType == "credit_card" } == true
        if (hasCreditCard) {
            val brand = order?.cardBrand ?: ""
            val last4 = order?.cardLastFour ?: ""
            // Brand and last four digits are joined by a space; when both are missing the label is
            // a single space.
            return "$brand $last4"
        }
        // A fallback equal to the localized "free" string is returned as is; otherwise the
        // wallet's display name is used, or an empty string.
        if (fallback == resources.getString(R.string.free_all_caps)) return fallback
        return CyneTor.walletInterface?.displayName() ?: ""
    }

    fun setExperienceCarouselPosition(experiencePosition: Int) {
        // Launched without a dispatcher, so the helper runs on viewModelScope's default main
        // dispatcher.
        viewModelScope.launch { SetExperienceCarouselPositionLambda(this@OrderSummaryViewModel, experiencePosition)() }
    }

    internal fun startRedeemCountdown(startSeconds: Long, uuid: String) {
        if (!timers.containsKey(uuid)) {
            // Converts seconds to milliseconds: 90 seconds gives a 90000 ms timer ticking every
            // 1000 ms.
            val millis = startSeconds * 1000
            val intervalMillis: Long = 1000
            val timer = TransferCountdownTimer(this, uuid, startSeconds, millis, intervalMillis)
            timers[uuid] = timer
            timers[uuid]?.start()
        }
    }

    // Builds display lines for the order's line items that have no parent, with the
    // first modifier of each group and the total price including all modifiers.
    internal fun orderLineItems(order: Order): List<OrderLineItem> {
        // An order without line items yields an empty list.
        val lineItems = order.lineItems ?: return emptyList()
        return lineItems
            .filter { it.parentUuid.isNullOrBlank() && it.parentId == null }
            .map { item ->
                val flatModifiers = item.modifierGroups?.flatten() ?: emptyList()
                // A missing quantity counts as 1 and a missing price as 0.0.
                val qty = item.quantity ?: 1
                val unitPrice = item.price ?: 0.0

                // Keep the first modifier of each group.
                val seenGroups = mutableSetOf<String?>()
                // Set.add returns true only the first time a group value appears, so later
                // modifiers of that group are dropped; a null group counts as one group too.
                val selectedModifiers = flatModifiers.filter { mod -> seenGroups.add(mod.group) }

                val modifiersText = selectedModifiers.joinToString(", ") { it.name }

                // Modifier prices are added once and are not multiplied by quantity, and dropped
                // modifiers are still summed. For example, price 4.0, quantity 2 and modifiers 0.5
                // and 1.0 give 8.0 + 1.5 = 9.5.
                val totalItemPrice = unitPrice * qty + flatModifiers.sumOf { it.price ?: 0.0 }

                OrderLineItem(
                    name = "$qty ${item.name}",
                    price = formatPrice(totalItemPrice, CyneTor.application),
                    modifiersText = modifiersText
                )
            }
    }

    fun toggleRedeemColor(purchasedExperienceItem: PurchasedExperienceItem) {
        val purchasedExperienceItems = state.value?.purchasedExperienceItems
        // Finds the item by equality, so the argument must equal the stored item, including its
        // current redeemColorIsShowing value.
        val index = purchasedExperienceItems?.indexOf(purchasedExperienceItem)
        if (purchasedExperienceItems != null && index != null) {
            val item = purchasedExperienceItems[index]
            val updatedItems = item.copy(
                redeemColorIsShowing = item.redeemColorIsShowing.not()
            )
            // A new list is posted instead of changing the old one, so observers receive a new
            // state object.
            val updatedList = purchasedExperienceItems.toMutableList()
            updatedList[index] = updatedItems
            mutableState.value = state.value?.copy(purchasedExperienceItems = updatedList)
        }
    }

    private fun updateOrderNumber(orderNumber: String?, isPickup: Boolean?) {
        if (orderNumber != null && orderNumber != "") {
            if (isPickup == true) {
                // The QR code is written to the state first, and the copy below starts from that
                // updated value, so the bitmap is kept; swapping the order would drop it.
                updateQrCodeBitmap(orderNumber)
            }
            mutableState.value = state.value?.copy(
                orderNumberInfoLayoutVisible = true,
                orderNumber = orderNumber,
            )
        } else {
            // A null or empty order number only hides the layout and leaves any earlier QR bitmap
            // in the state.
            mutableState.value = state.value?.copy(orderNumberInfoLayoutVisible = false)
        }
    }

}
