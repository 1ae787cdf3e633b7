package com.cynetor.vnpayment

import com.cynetor.vnpayment.protocol.PaymentResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OnPaymentResultFlowCoroutine(
    private val listener: BasePaymentSelectionResultListener,
    private val paymentResult: PaymentResult
) {
    suspend operator fun invoke(
    ) {
        // Runs on the caller's dispatcher; the navigation stack is rebuilt only after handling
        // completes.
        listener.paymentHandler.handlePaymentResult(paymentResult)

        // Rebuilding the navigation stack touches UI, so it runs on the main thread.
        withContext(Dispatchers.Main) {
            listener.paymentNavigator.rebuildNavStack()
        }
    }
}
