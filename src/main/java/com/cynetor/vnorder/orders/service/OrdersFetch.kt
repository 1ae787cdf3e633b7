/*
 * Fetches all orders from the v4 orders endpoint as a list of Order, and throws OrdersException on
 * a status of 400 or above.
 */
package com.cynetor.vnorder.orders.service

import com.cynetor.vncore.http.HttpMethod
import com.cynetor.vncore.http.HttpRequest
import kotlinx.serialization.list
import app.cart.model.Order

suspend fun OrderService.getOrders(): List<Order>? {
    val url = "%s%s/orders.json".format(baseUrl, "v4")

    val request =
        HttpRequest(context, url, HttpMethod.GET, "application/json", authProvider!!, null)

    val response = execute(request, Order.serializer().list)
    if (response.responseCode >= 400) {
        throw OrderService.OrdersException(response.error?.errorMessage!!, response.error!!)
    }
    // A null result is returned to the caller unchanged.
    return response.result
}
