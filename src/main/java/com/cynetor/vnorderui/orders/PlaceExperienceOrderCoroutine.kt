/*
 * Places an experience order, saves it, reads it back, and stamps the cart with its id.
 */
package com.cynetor.vnorderui.orders

import app.cart.model.Cart
import app.cart.model.Order

suspend fun placeExperienceOrder(viewModel: CheckoutViewModel, cart: Cart): Order {
	// A null result returns an empty Order, so nothing is saved and the cart is not updated.
	val order = viewModel.orderRepository.placeExperienceOrder(cart).await() ?: return Order()
	viewModel.orderRepository.saveOrder(order.apply { id = order.id }).await()

	val returningOrder = viewModel.orderRepository.getOrder(order.id).await()!!
	viewModel.orderStores.saveCart(cart = cart.apply { orderUUID = order.id }).await()
	return returningOrder
}
