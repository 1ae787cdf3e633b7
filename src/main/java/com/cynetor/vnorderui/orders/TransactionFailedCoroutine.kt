/*
 * Logs a failed order, unregisters the analytics that postOrder registered, and shows a payment
 * error dialog with the exception message.
 */
package com.cynetor.vnorderui.orders

import android.util.Log
import com.cynetor.vncore.CyneTor

internal suspend fun CheckoutFragment.transactionFailed(
    e: Exception
) {
    Log.e("CheckoutFragment", "Transaction Failed", e)
    CyneTor.instance.removeAnalytics(analytics)
    showPaymentErrorDialog(e.message)
}
