/*
 * Posts the cart to the v4 total endpoint to get the priced Order back, and any status of 400 or
 * above throws OrdersException.
 */
package com.cynetor.vnorder.orders.service

import app.cart.model.Cart
import app.cart.model.Order
import app.json.JsonCodec
import com.cynetor.vncore.http.HttpMethod
import com.cynetor.vncore.http.HttpRequest

suspend fun OrderService.getOrderTotal(cart: Cart): Order? {
    val url = "%s%s/orders/total.json".format(baseUrl, "v4")
    // The whole cart is encoded with JsonCodec, and payments are sent as they stand, unlike the
    // experience total.
    val body = JsonCodec.encodeToBytes(cart, Cart.serializer())

    val request = HttpRequest(
        context, url, HttpMethod.POST, "application/json", authProvider!!, body
    )
    val response = execute(request, Order.serializer())
    if (response.responseCode >= 400) {
        throw OrderService.OrdersException(response.error?.errorMessage!!, response.error!!)
    }
    return response.result
}
