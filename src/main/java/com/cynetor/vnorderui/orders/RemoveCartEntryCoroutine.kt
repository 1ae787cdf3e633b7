/*
 * Drops the matching entry from the in-memory cart, then suspends until the backend deletion
 * completes.
 */
package com.cynetor.vnorderui.orders

import com.cynetor.vnorder.AppState

internal suspend fun CheckoutViewModel.removeCartEntryCoroutine(cartEntryUUID: String?) {
    val cart = AppState.cart

    val cartEntry = cart?.entries?.find { e -> e.uuid == cartEntryUUID }
    cart?.entries?.remove(cartEntry)

    cartEntryRepository.deleteCartEntry(cartEntryUUID!!).await()
}
