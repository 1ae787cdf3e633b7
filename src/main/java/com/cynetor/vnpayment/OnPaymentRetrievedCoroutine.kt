/*
 * Waits for the listener's handler to refresh payment methods; a failure is logged and passed to
 * the listener's onRemovalFailed on the main thread.
 */
package com.cynetor.vnpayment

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class OnPaymentRetrievedCoroutine(
    private val listener: BasePaymentListener
) {
    suspend operator fun invoke(
    ) {
        try {
            suspendCoroutineUninterceptedOrReturn<Unit> { BasePaymentListener.getPaymentHandler(listener).refreshPaymentMethods(it) }
        } catch (e: Exception) {
            Log.e("BasePaymentListener", "Payment removal failed", e)
            withContext(Dispatchers.Main) {
                listener.onRemovalFailed.invoke(e)
            }
        }
    }
}
