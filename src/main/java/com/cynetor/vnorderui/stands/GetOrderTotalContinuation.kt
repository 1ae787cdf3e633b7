/*
 * Asks the view model's order repository for the cart's total and suspends until that result
 * arrives.
 */
package com.cynetor.vnorderui.stands

import app.cart.model.Cart
import cart.OrderTotal

internal class GetOrderTotalContinuation(
    private val viewModel: MenuViewModel,
    private val cart: Cart,
) {
    suspend operator fun invoke(): OrderTotal = viewModel.orderRepository.fetchOrderTotal(cart).await()
}
