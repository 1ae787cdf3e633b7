/*
 * Removes the checkout payment method; any failure is only logged at info level, never rethrown.
 */
package com.cynetor.vnorderui.orders

import android.util.Log

internal suspend fun CheckoutFragment.removePaymentMethodAsync() {
    try {
        this@removePaymentMethodAsync.checkoutViewModel.removePaymentMethod()
    } catch (e: Exception) {
        Log.i(getPaymentFragmentTag(), "Failed to remove payment method", e)
    }
}
