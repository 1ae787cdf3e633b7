/*
 * Inserts the given orders via the view model's repository, suspending until await returns.
 */
package com.cynetor.vnorderui.myorders

import app.cart.model.Order

internal class InsertOrdersCoroutine(private val viewModel: MyOrdersViewModel, private val orders: List<Order>) {
    suspend operator fun invoke() {
        viewModel.orderRepository.insertOrders(orders).await()
    }
}
