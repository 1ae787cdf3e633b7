package com.cynetor.vnorderui.myorders

internal class InsertOrdersCoroutine(private val viewModel: MyOrdersViewModel, private val orders: List<Any>) {
    suspend operator fun invoke() {
        // Suspends until the insert finishes, so the caller resumes only afterwards.
        viewModel.orderRepository.insertOrders(orders).await()
    }
}
