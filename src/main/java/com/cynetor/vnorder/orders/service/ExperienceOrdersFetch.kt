package com.cynetor.vnorder.orders.service

import app.cart.model.Order3
import com.cynetor.vncore.http.HttpError
import com.cynetor.vncore.http.HttpMethod
import com.cynetor.vncore.http.HttpRequest
import kotlinx.serialization.list

suspend fun OrderService.getExperienceOrders(): List<Order3> {
    val url = "%smobile_web/%s/orders?product_type=Experience".format(baseUrl, "v2")
    val request =
        HttpRequest(context, url, HttpMethod.GET, "application/json", authProvider!!, null)
    val response = execute(request, Order3.serializer().list)
    // When the error body is missing, a default message and an empty HttpError are used instead.
    if (response.responseCode >= 400) {
        throw OrderService.OrdersException(
            response.error?.errorMessage ?: "Failed to fetch experience orders",
            response.error ?: HttpError(),
        )
    }
    // A null or non-list result throws ClassCastException here, after the status code is checked.
    val result = response.result as? List<Order3> ?: throw ClassCastException("Failed to fetch experience orders")
    return result
}
