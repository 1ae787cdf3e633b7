/*
 * Hands a payment result to the checkout view model, then forwards the processed outcome to the UI
 * manager on the main thread.
 */
package com.cynetor.vnorderui.orders

import checkout.CartUpdateResult
import com.cynetor.vncore.http.HttpError
import com.cynetor.vnpayment.protocol.PaymentResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CheckoutFragment.checkoutPaymentResult(
    paymentResult: PaymentResult,
) {
    val cartPaymentResult = checkoutViewModel.processPaymentResult(paymentResult)

    if (cartPaymentResult == null || cartPaymentResult is CartUpdateResult) {
        return withContext(Dispatchers.Main) {
            mCheckoutsUiManager.onPaymentResult(
                cartPaymentResult,
            )
        }
    }

    // An outcome that is not null, not a CartUpdateResult and not an HttpError reaches no UI
    // update at all.
    if (cartPaymentResult is HttpError) {
        withContext(Dispatchers.Main) {
            mCheckoutsUiManager.onPaymentResult(
                cartPaymentResult,
            )
        }
    }
}
