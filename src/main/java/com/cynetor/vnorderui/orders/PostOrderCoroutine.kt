/*
 * Submits the cart as an order, using placeOrderAsync for experience carts and submitOrderAsync
 * otherwise. It saves the result as the current order, resets checkout state and shows the summary
 * on the main thread. Any exception goes to transactionFailed on the main thread instead,
 * including a null cart, which fails the experience check and then throws at cart!!.
 */
package com.cynetor.vnorderui.orders

import android.view.View
import com.cynetor.vncore.CyneTor
import com.cynetor.vnorder.AppState
import app.order.model.OrderType as ItemType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.cart.model.Cart
import app.cart.model.CartEntry

internal suspend fun CheckoutFragment.postOrder(
    cart: Cart?,
    cartItems: java.util.ArrayList<CartEntry>?, view: View
) {
    try {
        // Registered before submitting; transactionFailed unregisters it again if anything below
        // throws.
        CyneTor.instance.addAnalytics(analytics)
        val o = if (cart?.cartItemType() == ItemType.EXPERIENCE.value) {
            checkoutViewModel.placeOrderAsync(cart).await()
        } else {
            checkoutViewModel.submitOrderAsync(cart!!).await()
        }
        AppState.INSTANCE.setCurrentOrder(o)
        AppState.INSTANCE.setLocale(null)
        checkoutViewModel.loyaltyRedeemed = false
        trackPurchase(cartItems!!, o.orderUuid()!!)
        clearCheckout()
        withContext(Dispatchers.Main) {
            showOrderSummary(o, view)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            transactionFailed(e)
        }
    }

}
