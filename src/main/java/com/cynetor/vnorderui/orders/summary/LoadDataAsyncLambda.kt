/*
 * Fetches one order on a coroutine in the caller's scope, turns its fields into display strings
 * and publishes them in a single stateUpdate call on the main dispatcher. Most values are derived
 * one after another in the background. Purchased experience items are mapped in a concurrent child
 * coroutine and handed over unawaited as a Deferred. Any exception in the body is logged and
 * answered with loadDataResetBlock on the main dispatcher, while a missing UUID or a null fetch
 * result ends the load with no state change.
 */
package com.cynetor.vnorderui.orders.summary

import android.util.Log
import model.getOrderStateDisplayText
import display.isServiceChargeLineVisible
import display.orderQuantityForDisplay
import display.serviceChargeAmountForDisplay
import display.serviceChargeDisplayText
import display.subtotalAmountForDisplay
import display.taxAmountForDisplay
import display.unifiedEmailAddress
import display.unifiedOrderNumber
import app.resources.StringResources
import dates.DateFormatter
import com.cynetor.vncore.CyneTor
import com.cynetor.vnorder.AppState
import com.cynetor.vnorderui.experience.PriceFormatKt.formatPrice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.NumberFormat
import java.util.Locale

/**
 * Loads the order identified by [orderUUID] and publishes its display values to the view state.
 *
 * An experience order is requested when [didRequestExperienceReceipt] is set; otherwise a food
 * order is requested first, falling back to an experience order if that fails.
 */
internal fun OrderSummaryViewModel.loadDataAsyncLambda(
    loadDataScope: CoroutineScope,
    orderUUID: String?,
    didRequestExperienceReceipt: Boolean,
    usedTransfers:               List<app.melvolia.transfer.MarketplaceTransfer>
) {
    loadDataScope.launch {
        try {
            // A null or empty UUID ends the coroutine before any fetch, so neither stateUpdate nor
            // the reset block runs and the view state stays as it was.
            if (orderUUID.isNullOrEmpty()) return@launch

            // A null result from either fetch path also returns silently, which is a different
            // outcome from a thrown exception.
            val orderResult = if (didRequestExperienceReceipt) {
                orderRepository.fetchExperienceOrder(orderUUID).await()
            } else {
                try {
                    // Any Exception from the food fetch, not only a not-found case, switches to
                    // the experience fetch.
                    orderRepository.fetchFoodOrder(orderUUID).await()
                } catch (ex: Exception) {
                    // Failed to get food order
                    Log.e("OrderSummaryVM", "Failed to get order, may not be a food order. Trying to get experience order...", ex)
                    // If this fallback fetch throws as well, the exception is not caught here and
                    // reaches the outer catch, which resets the screen.
                    orderRepository.fetchExperienceOrder(orderUUID).await()
                }
            } ?: return@launch

            // Purchased experience items are mapped concurrently with the rest of the load.
            val purchasedExperienceItemsDeferred = async {
                // This child of the launched coroutine is not awaited here, so its result reaches
                // the view state only through the Deferred passed to stateUpdate.
                purchasedExperienceItems(orderResult, resources, usedTransfers)
            }

            val orderState = orderResult.getOrderStateDisplayText()
            val orderTitle = orderResult.orderTitle ?: ""

            val datePattern = if (didRequestExperienceReceipt) {
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            } else {
                "yyyy-MM-dd\'T\'HH:mm:sss\'Z\'"
            }
            val timeRequestedFormatPattern = "MMMM d, h:mm a"

            // A missing placed-on date and a date that fails to parse both give an empty string,
            // so the time line never blocks the rest of the load.
            val timeRequested = try {
                orderResult.placedOnDate?.let {
                    DateFormatter.formatDate(it, datePattern, timeRequestedFormatPattern)
                } ?: ""
            } catch (e: Exception) {
                Log.e("OrderSummaryVM", e.message, e)
                ""
            }

            val orderNumber = orderResult.unifiedOrderNumber() ?: ""

            // Grab amount values
            val currencyFormatter = NumberFormat.getCurrencyInstance(Locale.US)

            // Cents become dollars before formatting, for example totalCents 1250 gives 12.5,
            // which the US currency formatter renders as "$12.50".
            val orderTotalDouble = orderResult.totalCents?.toDouble()?.div(100.0)
            val orderTotal = orderTotalDouble?.let {
                // Setting the locale on the shared AppState singleton is a side effect that
                // happens only when a total exists, and the currency code read below depends on
                // it.
                AppState.INSTANCE.setLocale(orderResult.context?.locale())
                currencyFormatter.format(it)
            } ?: ""
            // A null or zero total, for example totalCents 0, leaves the currency code empty even
            // when a locale is set.
            val currencyCode = if (orderTotalDouble == null || orderTotalDouble == 0.0) {
                ""
            } else {
                AppState.INSTANCE.locale?.uppercase(Locale.getDefault()).orEmpty()
            }

            val subtotal = orderResult.subtotalAmountForDisplay().let { currencyFormatter.format(it) }
            // Gratuity goes through formatPrice with the application context rather than the US
            // currency formatter, and a null tip is shown as a zero amount.
            val gratuity = (orderResult.tipAmount ?: 0.0).let { formatPrice(it, CyneTor.instance.application) }
            val tax = orderResult.taxAmountForDisplay().let { currencyFormatter.format(it) }
            val discount = orderResult.discountAmount.let { currencyFormatter.format(it) }
            val serviceCharge = orderResult.serviceChargeAmountForDisplay().let { currencyFormatter.format(it) }
            // When the order has no service charge text of its own, the label falls back to a
            // string resource.
            val serviceChargeLabel = orderResult.serviceChargeDisplayText() ?: CyneTor.instance.application.getString(StringResources.service_charge)
            val isServiceChargeVisible = orderResult.isServiceChargeLineVisible

            // Item count shown beside the subtotal, e.g. "2 Subtotal"
            val uiItemsCount = String.format("%d Subtotal", orderResult.orderQuantityForDisplay())

            val productType = orderResult.productType ?: ""
            val standName = orderResult.standName ?: ""
            val serviceType = orderResult.serviceType ?: ""
            val enableOrderAhead = orderResult.orderAhead ?: false

            val qrBitmap = qrCodeBitmap(orderResult.qrCodeUrl)

            val deliveryText = orderResult.seat?.displayName(resources) ?: ""
            val orderLineItems = orderLineItems(orderResult)
            val email = orderResult.unifiedEmailAddress() ?: ""
            // deliveryLabel receives the gratuity as an already formatted string, not the raw tip
            // amount.
            val deliveryLabel = deliveryLabel(orderResult, gratuity)

            // Every derived value is published in one call on the main dispatcher, so the view
            // never sees a partly updated order.
            withContext(Dispatchers.Main) {
                stateUpdate(
                    orderStateDisplayText = orderState,
                    orderTitle = orderTitle,
                    timeRequested = timeRequested,
                    subTotal = subtotal,
                    gratuity = gratuity,
                    tax = tax,

                    qrBitmap = qrBitmap,
                    deliveryLabel = deliveryLabel,
                    deliveryAddress = deliveryText,
                    orderLineItems = orderLineItems,
                    productType    = productType,
                    standName      = standName,
                    serviceType    = serviceType,
                    enableOrderAhead = enableOrderAhead,
                    orderNumber = orderNumber,
                    serviceCharge = serviceCharge,
                    itemsCountText = uiItemsCount,
                    order = orderResult,
                    orderTotal = orderTotal,
                    currencyCode = currencyCode,
                    purchasedExperienceItems = purchasedExperienceItemsDeferred,
                    serviceChargeLabel = serviceChargeLabel,
                    isServiceChargeVisible = isServiceChargeVisible,
                    email = email,
                    discount = discount
                )
            }
        } catch (e: Exception) {
            // Fetch failures that the fallback did not absorb, and formatting or mapping failures,
            // all end here and reset the view instead of showing partial data.
            Log.e("OrderSummaryVM", "Data load failure", e)
            withContext(Dispatchers.Main) {
                loadDataResetBlock()
            }
        }
    }
}
