package com.cynetor.vnorderui.orders

import ordering.Cart
import ordering.Order

suspend fun placeExperienceOrder(viewModel: CheckoutViewModel, cart: Cart): Order {
	// If creation yields null, an empty Order is returned and nothing is saved.
	val order = viewModel.orderRepository.createOrder(cart).await() ?: return Order()
	viewModel.orderRepository.saveOrder(order.apply { id = order.id }).await()

	val returningOrder = viewModel.orderRepository.fetchOrder(order.id).await()!!
	// The cart gets the new order id only after the order is fetched back.
	viewModel.cartRepository.saveCart(cart = cart.apply { orderId = order.id }).await()
	return returningOrder
}
