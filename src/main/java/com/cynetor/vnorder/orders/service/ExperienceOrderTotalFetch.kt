/*
 * Asks the server to price an experience order: it posts a copy of the cart with payments set to
 * null to the mobile_web v2 total endpoint. It returns the decoded Order, and any status of 400 or
 * above throws OrdersException.
 */
package com.cynetor.vnorder.orders.service

import app.cart.model.Cart
import app.cart.model.Order
import com.cynetor.vncore.http.HttpMethod
import com.cynetor.vncore.http.HttpRequest

suspend fun OrderService.getExperienceOrderTotal(cart: Cart): Order? {
    val url = "%smobile_web/%s/orders/total".format(baseUrl, "v2")
    val totalCart = cart.copy()
    // Payments are cleared on the copy, not on the caller's cart, so the cart passed in keeps its
    // payments.
    totalCart.payments = null
    val body = stringifyToBytes(totalCart, Cart.serializer())
    val request = HttpRequest(
        context, url, HttpMethod.POST, "application/json", authProvider!!, body
    )
    val response = execute(request, Order.serializer())
    if (response.responseCode >= 400) {
        // The !! means an error response with no error body throws NullPointerException rather
        // than OrdersException.
        throw OrderService.OrdersException(response.error?.errorMessage!!, response.error!!)
    }
    return response.result
}
