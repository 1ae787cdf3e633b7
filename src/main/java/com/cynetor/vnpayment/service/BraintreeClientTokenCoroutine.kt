/*
 * Adds a property to the payment service that, on each read, requests a Braintree customer token
 * for the current user with a GET call and returns the parsed response. Status codes of 400 and
 * above become a PaymentMethodException.
 */
package com.cynetor.vnpayment.service

import com.cynetor.vncore.CyneTor
import com.cynetor.vncore.http.HttpMethod
import com.cynetor.vncore.http.HttpRequest
import com.cynetor.vnpayment.service.PaymentService as PaymentMethodService

val PaymentMethodService.BraintreeClientToken: BraintreeTokenResponse?
    get() {
        val environment = CyneTor.environment
        val user = CyneTor.user

        // A null endpoint or user id is formatted as the text "null" instead of failing here.
        val uri = String.format(
            "%sapi/users/%s/payment_methods/braintree_customer_token.json",
            environment?.endpoint?.url,
            user?.userUUID
        )

        // A missing context or OAuth aborts with NullPointerException before any request is sent.
        val request = HttpRequest(
            context ?: throw NullPointerException(),
            uri,
            HttpMethod.GET,
            "application/json",
            environment?.oAuth ?: throw NullPointerException(),
            null
        )

        val response = execute(request, BraintreeTokenResponse.type)

        val responseCode = response.responseCode
        if (responseCode >= 400) {
            val errorMessage =
                response.error?.errorMessage ?: "Unknown Braintree Error"
            throw PaymentMethodException(errorMessage)
        } else {
            return response.result as BraintreeTokenResponse?
        }
    }
