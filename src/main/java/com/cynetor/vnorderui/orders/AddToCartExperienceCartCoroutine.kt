package com.cynetor.vnorderui.orders

import cart.Cart
import app.menu.model.Event2
import app.menu.model.MenuItem2
import com.cynetor.vnorder.AppState
import java.util.ArrayList
import java.util.UUID
import types.OrderType

/**
 * Builds a fresh cart with a new random id on every call, stores it in AppState, then waits for
 * tax calculation.
 */
suspend fun AddToCartViewModel.addToCartExperienceCart(
    selectedEvent: Event2,
    item: MenuItem2,
    totalExperiences: Int,
    allCollectedData: ArrayList<Any>,
    isUserSTH: Boolean,
    isUserPCH: Boolean
) {
        val event = selectedEvent

        event.let {
            this.setSelectedEvent(it)
        }
        val items = buildCartEntries(item, totalExperiences, selectedEvent, allCollectedData)

        val cart = Cart()
        cart.id = UUID.randomUUID().toString()
        cart.orderItems = items
        // Both fields get the same list instance, not two copies.
        cart.lineItems = items
        cart.orderType = OrderType.EXPERIENCE.value
        cart.isSubmitted = false
        cart.menuId = item.menuId
        // Apply season ticket holder / premium club holder pricing to both item lists
        applyMemberPricing(cart.lineItems, cart.locationId, isUserSTH, isUserPCH, selectedEvent)
        applyMemberPricing(cart.extraItems, cart.locationId, isUserSTH, isUserPCH, selectedEvent)

        // Create orderNote from variant name
        cart.orderNote = Cart.OrderNote(item.getVariant(selectedEvent.variantId)?.name)

        // The cart is stored before tax calculation, so this function returns only once taxes
        // finish.
        AppState.setCart(cart)
        this@addToCartExperienceCart.taxRepository.calculateTaxesAsync(
            cart
        ).await()

}
