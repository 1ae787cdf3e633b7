/*
 * Removes one cart entry, then persists the shared cart: experience carts become an order built
 * from the add-to-cart entry and venue flags, and other types are saved. Finally it returns to the
 * main thread to refresh checkout and leave it if empty.
 */
package com.cynetor.vnorderui.orders

import android.util.Log
import com.google.android.material.button.MaterialButton
import app.resources.ResourceIds
import app.order.model.OrderType as ItemType
import com.cynetor.vnorder.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CheckoutFragment.checkoutRemoveCartEntryCoroutine(cartEntryUUID: String?) {
    // The id must be non-null, since the cast throws otherwise.
    checkoutViewModel.removeCartEntryAsync(cartEntryUUID as String).await()
    val cart = AppState.cart
    when (AppState.cart?.type) {
        ItemType.EXPERIENCE.value -> {
            //Create order!!
            val addToCartEntry = addToCartViewModel.cartEntry

            val isVenueCart = standsViewModel.isVenueCart()
            val isCartOrderAhead = standsViewModel.isOrderAhead()

            checkoutViewModel.createOrderAsync(
                cart, addToCartEntry, isVenueCart,
                isCartOrderAhead
            ).await()
        }
        else -> {
            Log.d("ReorderDebugTag", "Called from 4")
            checkoutViewModel.saveCartAsync(cart, true).await()
        }
    }

    withContext(Dispatchers.Main) { clearCartAndNavigate(cart) }
}
