package com.cynetor.vnorderui.myorders

import android.app.Application
import app.cart.model.Order
import display.isExcludedFromSubtotal
import app.resources.AppResources

suspend fun fetchOrdersCoroutine(viewModel: MyOrdersViewModel): List<Order>? {
    val ordersResult = viewModel.orderRepository.orderService.getOrders().await()
    // Cancelled orders are dropped before counting, prefetching and storing.
    val orders = ordersResult?.filter { it.state != "cancelled" }
    orders?.forEach { order ->
        var quantity = 0
        order.lineItems?.forEach { lineItem ->
            // Line items that have a parent and are excluded from the subtotal are not counted
            if (lineItem.parentId == null || !isExcludedFromSubtotal(lineItem)) {
                quantity += lineItem.quantity!!
            }
        }

        // Sets the quantity to the computed line-item count.
        order.quantity = quantity

        order.seat?.let { seat ->
            val suiteFillTitle = viewModel.getApplication<Application>().applicationContext.getString(AppResources.StringResources.delivery_suite_fill)
            // Seats without the suite-fill label use their number as the label.
            if (!seat.hasLabel(suiteFillTitle)) {
                seat.label = seat.number.toString()
            }
            seat.name = order.seatName
        }
    }
    val shouldPrefetchOrderFromNetwork = orders?.isNotEmpty()
    if (shouldPrefetchOrderFromNetwork!!) {
        viewModel.prefetchOrders(orders!!).await()
    }
    // Each insert is awaited before the next one starts.
    for (order in orders!!) {
        viewModel.dataSource.insertOrder(order).await()
    }
    // setOrders gets the filtered list, which is also
    // returned.
    viewModel.setOrders(orders)
    return orders
}
