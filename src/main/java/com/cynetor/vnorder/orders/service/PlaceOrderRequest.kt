/*
 * Places a regular order by posting the cart, reshaped by OrderBodies.toPostBody, to the v4 orders
 * endpoint. It returns the created Order, and any status of 400 or above throws OrdersException.
 */
package com.cynetor.vnorder.orders.service

import app.cart.model.Cart
import app.cart.model.Order
import app.json.JsonCodec
import app.cart.model.OrderBodies
import com.cynetor.vncore.http.HttpMethod
import com.cynetor.vncore.http.HttpRequest

suspend fun OrderService.placeOrder(cart: Cart): Order? {
    val url = "%s%s/orders.json".format(baseUrl, "v4")
    // Encoding goes through JsonCodec here, while the experience request uses stringifyToBytes.
    val body = JsonCodec.encodeToBytes(OrderBodies.toPostBody(cart), Cart.serializer())

    val request = HttpRequest(
        context, url, HttpMethod.POST, "application/json", authProvider!!, body
    )
    val response = execute(request, Order.serializer())
    if (response.responseCode >= 400) {
        // A null error or null message at this point throws NullPointerException first.
        throw OrderService.OrdersException(response.error?.errorMessage!!, response.error!!)
    }
    return response.result
}
