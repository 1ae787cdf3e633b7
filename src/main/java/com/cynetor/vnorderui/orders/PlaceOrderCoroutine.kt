package com.cynetor.vnorderui.orders

import app.cart.model.Cart
import app.cart.model.Order

internal suspend fun CheckoutViewModel.placeOrderCoroutine(cart: Cart): Any? {
    val order = orderRepository.placeOrder(cart).await()

    if (order is Order) {
        orderRepository.saveOrder(order).await()
        // Only an Order result is saved and linked back to the cart.
        cart.orderUUID = order.uuid
        cart.seatName = order.seat?.name
        orderStores.saveCart(cart).await()
    }

    return order
}
