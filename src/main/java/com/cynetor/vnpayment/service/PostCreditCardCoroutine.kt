/*
 * Posts a card payment result to the current user's payment methods endpoint as a UTF-8 JSON body.
 * It returns either the parsed result or the error object, depending on the status code.
 */
package com.cynetor.vnpayment.service

import com.cynetor.vncore.CyneTor
import com.cynetor.vncore.http.HttpMethod
import com.cynetor.vncore.http.HttpRequest
import com.cynetor.vncore.http.OAuth
import com.cynetor.vnpayment.model.PaymentMethodResponse
import com.cynetor.vnpayment.protocol.PaymentResult
import com.cynetor.vnpayment.service.PaymentService as PaymentMethodService
import org.json.JSONObject

suspend fun PaymentMethodService.postCreditCardPaymentMethod(paymentResult: PaymentResult): Any? {
    val environment = CyneTor.environment
    val oAuth: OAuth? = environment?.oAuth
    val user = CyneTor.user
    // A null endpoint or user id ends up in the URI as the text "null".
    val uri = "%sapi/users/%s/payment_methods.json".format(
        environment?.endpoint?.url,
        user?.userUUID
    )

    // Create the JSON payload
    val paymentMethod = mapOf(
        "payment_method_nonce" to paymentResult.getNonce(),
        "payment_instrument_type" to "credit card",
        "card_type" to paymentResult.getCardType(),
        "last_4" to paymentResult.getLastFour(),
        "cardholder_name" to paymentResult.getCardholderName()
    )

    val body = JSONObject(paymentMethod).toString().toByteArray(charset = Charsets.UTF_8)

    // Only the context is checked here; a null oAuth is passed on to the request as it is.
    val request = HttpRequest(
        context ?: throw NullPointerException(),
        uri,
        HttpMethod.POST,
        "application/json",
        oAuth,
        body
    )

    val response = execute(request, PaymentMethodResponse.type)

    // Failure is returned as a value, not thrown, so callers must check the returned type.
    return if (response.responseCode >= 400) {
        response.error
    } else {
        response.result
    }
}
