/*
 * Returns the result of the view model's repository fetchOrders call.
 */
package com.cynetor.vnorderui.myorders

internal class GetOrdersAsyncCoroutine(private val viewModel: MyOrdersViewModel) {
    suspend operator fun invoke() = viewModel.orderRepository.fetchOrders()
}
