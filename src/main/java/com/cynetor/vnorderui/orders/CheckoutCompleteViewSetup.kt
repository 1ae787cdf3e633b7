/*
 * Saves the cart through the checkout view model, then finishes the completed-checkout view on the
 * main thread. Carts whose item type is not the experience value use a plain save and then refresh
 * the delivery-button visibility. Experience carts are saved with the venue details and the stands
 * model's pending-change and delivery flags.
 */
package com.cynetor.vnorderui.orders

import app.cart.model.Cart
import app.order.model.OrderType as ItemType
import com.cynetor.vnorder.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckoutCompleteViewSetup(internal val checkoutFragment: CheckoutFragment, private val cart: Cart) {
    suspend fun run() {

        if(AppState.cart?.itemType != ItemType.EXPERIENCE.value) {
            val saveCartAsync =
                checkoutFragment.checkoutViewModel.saveCartAsync(cart, true)
            saveCartAsync.await()
            checkoutFragment.handleDeliveryUpdateButtonVisibility()
        } else {
            val venueDetails =
                checkoutFragment.addToCartViewModel.venueDetails
            val saveCartAsync = checkoutFragment.checkoutViewModel
                .saveCartWithDetailsAsync(
                    cart,
                    venueDetails, checkoutFragment.mStandsViewModel.isPendingChanges, checkoutFragment.mStandsViewModel.isDeliveryEnabled
                )
            saveCartAsync.await()
        }
        // Switches to the main dispatcher only after the save has been awaited.
        withContext(Dispatchers.Main) {
            CompleteViewSetupCoroutine(this@CheckoutCompleteViewSetup).run()
        }
    }
}
