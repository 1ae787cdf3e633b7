/*
 * Records the chosen event, shows promo code and loyalty options by user type, then saves the
 * cart.
 */
package com.cynetor.vnorderui.orders

import app.cart.model.Cart
import app.menu.model.Event

internal fun CheckoutViewModel.updateExperienceTotalSummaryCoroutine(
    selectedEvent: Event,
    isUserSTH: Boolean,
    isUserPCH: Boolean,
    cart: Cart
): Any? {
    selectedPayment = selectedEvent

    promoCodeVisible = isUserSTH
    loyaltyVisible = isUserPCH

    // The pending save is returned without waiting for it.
    return saveCartAsync(cart)
}
