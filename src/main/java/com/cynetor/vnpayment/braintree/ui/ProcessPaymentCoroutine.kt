package com.cynetor.vnpayment.braintree.ui

import android.util.Log

internal suspend fun BraintreePaymentProcessableFragment.processPaymentCoroutine() {
    // Any failure is only logged, so clientToken keeps its previous value.
    try {
        val token = this.getClientToken()
        this.clientToken = token
        Log.i("BraintreeFragment", "Token received")
    } catch (e: Exception) {
        Log.e("BraintreeFragment", "Error processing payment", e)
    }
}
