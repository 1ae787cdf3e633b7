/*
 * Checks out the cart through the view model, then stores the returned order as the shared
 * AppState's order total.
 */
package com.cynetor.vnorderui.stands

import app.cart.model.Cart
import com.cynetor.vnorder.AppState

class ViewCartTappedCoroutine(private val menuFragment: MenuFragment, private val cart: Cart) {
    suspend fun run() {
        val order = menuFragment.viewModel.checkoutCart(cart).await()
        AppState.INSTANCE.setOrderTotal(order)
    }
}
