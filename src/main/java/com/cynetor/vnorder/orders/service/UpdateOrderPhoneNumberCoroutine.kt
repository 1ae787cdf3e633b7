/*
 * Sends a PATCH that sets the user phone number on one order through the shared OrderService,
 * returning the updated Order or throwing OrdersException when the status is 400 or above.
 */
package com.cynetor.vnorder.orders.service

import com.cynetor.vncore.http.HttpError
import com.cynetor.vncore.http.HttpMethod
import com.cynetor.vncore.http.HttpRequest
import app.cart.model.Order
import org.json.JSONObject

class UpdateOrderPhoneNumberCoroutine(
    private val service: OrderService,
    private val orderUUID: String,
    private val phoneNumber:String
) {
    fun execute(): Order? {

        val url = String.format(
            "%s%s/orders/%s.json",
            service.baseUrl,
            "v4",
            orderUUID
        )
        // Body holds only {"user_phone": phoneNumber}, so just that field is sent in the PATCH.
        val jsonObject = JSONObject(mapOf("user_phone" to phoneNumber))
        val byteArrayBody = jsonObject.toString().toByteArray()

        val request = HttpRequest(service.context, url, HttpMethod.PATCH, "application/json", service.authProvider!!,
            byteArrayBody)

        val netResponse = service.execute(request, Order.serializer())
        if (netResponse.responseCode >= 400) {
            // With no error body, the message falls back to one naming the order UUID, and an
            // empty HttpError is attached.
            val msg =  netResponse.error?.errorMessage ?: "Unknown error updating the order with orderUUID of $orderUUID."
            throw OrderService.OrdersException(msg, netResponse.error ?: HttpError())
        }

        return netResponse.result
    }

}
