/*
 * Fetches the orders whose product type is Experience from the mobile_web v2 endpoint and returns
 * them as a non-null list. Any status of 400 or above raises OrdersException.
 */
package com.cynetor.vnorder.orders.service

import app.cart.model.Order
import com.cynetor.vncore.http.HttpError
import com.cynetor.vncore.http.HttpMethod
import com.cynetor.vncore.http.HttpRequest
import kotlinx.serialization.list

suspend fun OrderService.getExperienceOrders(): List<Order> {
    val url = "%smobile_web/%s/orders?product_type=Experience".format(baseUrl, "v2")
    val request =
        HttpRequest(context, url, HttpMethod.GET, "application/json", authProvider!!, null)
    val response = execute(request, Order.serializer().list)
    if (response.responseCode >= 400) {
        // Unlike the other fetches, a missing error body still gives an OrdersException, built
        // from a fixed message and a default HttpError.
        throw OrderService.OrdersException(
            response.error?.errorMessage ?: "Failed to fetch experience orders",
            response.error ?: HttpError(),
        )
    }
    // A null or non-list result throws ClassCastException here, after the status code is checked.
    val result = response.result as? List<Order> ?: throw ClassCastException("Failed to fetch experience orders")
    return result
}
