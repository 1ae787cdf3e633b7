/*
 * Recomputes checkout totals and publishes them as formatted text. For non-experience carts, it
 * can refetch the order total into the shared AppState, takes tip suggestions from that total's
 * adjustments, and builds totals with createCartAsync. Experience carts fetch an experience total
 * when they have items, then build totals with createOrderAsync using the selected payment. The
 * fetching and building run in the caller's context, and only the text updates switch to the main
 * thread.
 */
package com.cynetor.vnorderui.orders

import com.cynetor.vnorder.AppState
import com.cynetor.vnorderui.experience.PriceFormatKt.formatPrice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.cart.model.Cart
import com.cynetor.vnorderui.model.asTipSuggestionItems
import app.order.model.OrderType as ItemType
import java.text.NumberFormat
import java.util.Locale

internal suspend fun CheckoutViewModel.updateTotalSummaryAsync(cart: Cart?, refetch: Boolean) {
    val refreshCartInfo = refetch
    // A null cart also takes this branch, because its null type never equals the experience value.
    if (cart?.type != ItemType.EXPERIENCE.value) {
        if (refreshCartInfo && cart != null && cart.items.orEmpty().size > 0) {
            AppState.INSTANCE.orderTotal = orderRepository.getOrderTotal(cart).await()
        }
        val venueObject = AppState.INSTANCE.orderTotal
        val adjustments = venueObject?.adjustments
        val suggestions = adjustments?.asTipSuggestionItems()
        tipSuggestions = suggestions
        orderTotals = createCartAsync(cart).await()
    } else {
        // An experience cart always exists here, since its type matched
        if (!cart!!.items.isNullOrEmpty()) {
            AppState.INSTANCE.orderTotal = orderRepository.getExperienceOrderTotal(cart).await()
        }
        orderTotals = createOrderAsync(cart, selectedPayment).await()
    }
    val format = NumberFormat.getCurrencyInstance(Locale.US)
    // Converts cents to dollars; for example, 1250 discount cents becomes 12.5 and is shown as
    // $12.50.
    val discountValue = orderTotals?.discountInCents?.toDouble()?.div(100)
    withContext(Dispatchers.Main) {
        subtotalText.value = format.format(orderTotals?.subtotal)
        taxText.value = format.format(orderTotals?.tax)
        totalText.value = orderTotals?.total?.let { formatPrice(it, getApplication()) }
        totalAmount.value = orderTotals?.total
        discountText.value = format.format(discountValue ?: 0.0)
        serviceChargeText.value = format.format(orderTotals?.fees)
        titleText.value = String.format("%d Subtotal", orderTotals?.itemCount)
        if (cart?.type == ItemType.FOOD.value) {
            // Takes the first suggestion flagged as selected; if none is flagged, the selected
            // index falls back to 0.
            val selectedIndex = tipSuggestions?.firstOrNull { it.isTipSelected }
            selectedTipIndex = selectedIndex?.index ?: 0
            tipAmountText.value = format.format(orderTotals?.tip ?: 0.0 )
        }
        if (discountValue != null && discountValue != 0.0) {
            promoCodeSuccess.value = AppState.INSTANCE.locale?.uppercase(Locale.getDefault())
        }
    }
}
