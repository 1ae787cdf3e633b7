/*
 * Builds and sends a POST that reorders an earlier order by its UUID through the shared
 * OrderService, returning the parsed Order on success or the response's error when the status is
 * 400 or above.
 */
package com.cynetor.vnorder.orders.service

import com.cynetor.vncore.http.HttpMethod
import com.cynetor.vncore.http.HttpRequest
import app.cart.model.Order
import org.json.JSONObject

class PlaceReorderCoroutine(
    private val service: OrderService,
    private val orderUUID: String
) {

    fun execute(): Any? {

        val url = String.format(
            "%s%s/orders/reorder.json",
            service.baseUrl,
            "v4"
        )

        // Body is a single-field JSON object, for example {"original_order_uuid":"abc"}.
        val jsonObject = JSONObject(mapOf("original_order_uuid" to orderUUID))
        val byteArrayBody = jsonObject.toString().toByteArray()

        // Throws NullPointerException if the service has no authProvider.
        val request = HttpRequest(service.context, url, HttpMethod.POST, "application/json", service.authProvider!!,
            byteArrayBody)
        val netResponse = service.execute(request, Order.serializer())
        // On failure the error itself is handed back instead of the order
        return if (netResponse.responseCode >= 400) {
            netResponse.error
        } else {
            netResponse.result
        }
    }

}
