package com.cynetor.vnorderui.orders

import com.cynetor.vnorder.AppState
import com.cynetor.vnorderui.experience.formatPrice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.Cart
import tip.asTipSuggestionItems
import types.ItemType
import java.text.NumberFormat
import java.util.Locale

internal suspend fun CheckoutViewModel.updateTotalSummaryAsync(cart: Cart?, refetch: Boolean) {
    val refreshCartInfo = refetch
    // Null carts and every non-experience type take this branch.
    if (cart?.type != ItemType.EXPERIENCE.value) {
        // The venue is refetched only on request and for a non-empty cart; otherwise the stored
        // default venue is reused.
        if (refreshCartInfo && cart != null && cart.items.orEmpty().size > 0) {
            AppState.defaultVenue = CheckoutViewModel.getRepository(this).getVenueAsync(cart).await()
        }
        val venueObject = AppState.defaultVenue
        val adjustments = venueObject?.adjustments
        val suggestions = adjustments?.asTipSuggestionItems()
        tipSuggestions = suggestions
        orderTotals = calculateTotalsAsync(cart).await()
    } else {
        // An experience cart always exists here, since its type matched
        if (!cart!!.experienceItems.isNullOrEmpty()) {
            AppState.defaultVenue = CheckoutViewModel.getRepository(this).getExperienceVenueAsync(cart).await()
        }
        orderTotals = calculateTotalsWithPaymentAsync(cart, selectedPayment).await()
    }
    // Amounts are always formatted as US currency, whatever the device locale.
    val format = NumberFormat.getCurrencyInstance(Locale.US)
    // Discount arrives in cents; 250 becomes 2.5 for display.
    val discountValue = orderTotals?.discountInCents?.toDouble()?.div(100)
    withContext(Dispatchers.Main) {
        subtotalText.value = format.format(orderTotals?.subtotal)
        taxText.value = format.format(orderTotals?.tax)
        totalText.value = orderTotals?.total?.let { formatPrice(it, getApplication()) }
        discountText.value = format.format(discountValue)
        feesText.value = format.format(orderTotals?.fees)
        subtotalLabel.value = String.format("%d Subtotal", orderTotals?.itemCount)
        if (cart?.type == ItemType.FOOD.value) {
            val selectedIndex = tipSuggestions?.firstOrNull { it.isTipSelected }
            selectedTipIndex = selectedIndex?.index ?: 0
            tipText.value = format.format(orderTotals?.tip ?: 0.0 )
        }
        // The promo label is set only for a nonzero discount and left unchanged otherwise.
        if (discountValue != null && discountValue != 0.0) {
            promoLabel.value = AppState.locale?.uppercase(Locale.getDefault())
        }
    }
}
