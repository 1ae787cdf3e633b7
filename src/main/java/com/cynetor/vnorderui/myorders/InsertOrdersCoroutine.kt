package com.cynetor.vnorderui.myorders

import app.cart.model.Order3

internal class InsertOrdersCoroutine(private val viewModel: MyOrdersViewModel, private val orders: List<Order3>) {
    suspend operator fun invoke() {
        // Suspends until the insert finishes, so the caller resumes only afterwards.
        viewModel.orderRepository.insertOrders(orders).await()
    }
}
