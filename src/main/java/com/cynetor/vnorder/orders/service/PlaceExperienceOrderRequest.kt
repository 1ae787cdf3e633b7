/*
 * Places an experience order by posting the cart, reshaped by OrderBodies, to the mobile_web v2
 * orders endpoint, and returns the created Order. Any status of 400 or above throws
 * OrdersException.
 */
package com.cynetor.vnorder.orders.service

import app.cart.model.Cart
import app.cart.model.Order
import app.cart.model.OrderBodies
import com.cynetor.vncore.http.HttpMethod
import com.cynetor.vncore.http.HttpRequest

suspend fun OrderService.placeExperienceOrder(cart: Cart): Order? {
    val url = "%smobile_web/%s/orders".format(baseUrl, "v2")
    // The reshaped body is encoded with Cart's serializer, so toExperiencePostBody must return a
    // Cart.
    val body = stringifyToBytes(OrderBodies.toExperiencePostBody(cart), Cart.serializer())
    val request = HttpRequest(
        context, url, HttpMethod.POST, "application/json", authProvider!!, body
    )
    val response = execute(request, Order.serializer())
    if (response.responseCode >= 400) {
        throw OrderService.OrdersException(response.error?.errorMessage!!, response.error!!)
    }
    return response.result
}
