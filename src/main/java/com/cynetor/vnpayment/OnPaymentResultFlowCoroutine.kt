/*
 * Passes a payment result to the listener's handler, waits for it, then rebuilds navigation on the
 * main thread.
 */
package com.cynetor.vnpayment

import com.cynetor.vnpayment.protocol.PaymentResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class OnPaymentResultFlowCoroutine(
    private val listener: BasePaymentListener,
    private val paymentResult: PaymentResult
) {
    suspend operator fun invoke(
    ) {
        suspendCoroutineUninterceptedOrReturn<Unit> { BasePaymentListener.getPaymentHandler(listener).handlePaymentResult(paymentResult, it) }

        // Reached only if the handler resumes normally; an exception resumed into the continuation
        // skips the rebuild.
        withContext(Dispatchers.Main) {
            BasePaymentListener.getPaymentNavigator(listener).rebuildNavStack()
        }
    }
}
