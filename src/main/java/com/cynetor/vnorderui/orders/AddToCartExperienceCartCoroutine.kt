package com.cynetor.vnorderui.orders

import cart.Cart
import app.menu.model.Event
import app.menu.model.MenuItem
import com.cynetor.vnorder.AppState
import java.util.ArrayList
import java.util.UUID
import types.OrderType
import metadata.MetadataCollector

/**
 * Builds a fresh cart with a new random id on every call, stores it in AppState, then waits for
 * tax calculation.
 */
suspend fun OrderViewModel.addToCartExperienceCart(
    selectedEvent: Event,
    item: MenuItem,
    totalExperiences: Int,
    allCollectedData: ArrayList<MetadataCollector.CollectedData>?,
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
        cart.entries = items
        // Both fields get the same list instance, not two copies.
        cart.lineItems = items
        cart.productType = OrderType.EXPERIENCE.value
        cart.isSubmitted = false
        cart.menuId = item.menuId
        // Apply season ticket holder / premium club holder pricing to the items
        applyMemberPricing(cart.lineItems, cart.locationId, isUserSTH, isUserPCH, selectedEvent)
        // (the cart has no second item list, and no order note besides the receipt's e-mail)

        // The cart is stored before tax calculation, so this function returns only once taxes
        // finish.
        AppState.INSTANCE.setCart(cart)
        this@addToCartExperienceCart.taxRepository.calculateTaxesAsync(
            cart
        ).await()

}
