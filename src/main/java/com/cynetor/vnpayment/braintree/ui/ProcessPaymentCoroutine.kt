/*
 * Gets a token and starts the Braintree activity with it, logging rather than rethrowing any
 * exception from either step.
 */
package com.cynetor.vnpayment.braintree.ui

import android.util.Log

internal suspend fun BraintreePaymentProcessableFragment.processPaymentCoroutine() {
    try {
        val token = this.getToken()
        this.startBraintreeActivity(token)
        Log.i("BraintreeFragment", "Token received")
    } catch (e: Exception) {
        Log.e("BraintreeFragment", "Error processing payment", e)
    }
}
