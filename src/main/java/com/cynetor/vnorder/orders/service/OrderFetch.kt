/*
 * Fetches a single order by UUID from the v2 orders endpoint and returns it, or throws
 * OrdersException on a status of 400 or above.
 */
package com.cynetor.vnorder.orders.service

import app.cart.model.Order
import com.cynetor.vncore.http.HttpMethod
import com.cynetor.vncore.http.HttpRequest

suspend fun OrderService.getOrder(orderUUID: String): Order? {
    // With baseUrl "host/" and UUID "abc", this gives "host/v2/orders/abc.json", and the UUID is
    // inserted as given.
    val url = "%s%s/orders/%s.json".format(baseUrl, "v2", orderUUID)

    val request = HttpRequest(context, url, HttpMethod.GET, "application/json", authProvider!!, null)
    val response = execute(request, Order.serializer())
    if (response.responseCode >= 400) {
        throw OrderService.OrdersException(response.error?.errorMessage!!, response.error!!)
    }
    return response.result
}
