/*
 * Shows a payment error dialog with the message from a stored HttpError result; a null result
 * gives a null message.
 */
package com.cynetor.vnorderui.orders

import com.cynetor.vncore.http.HttpError

class PaymentResultMessage(
    private val checkoutFragment: CheckoutFragment,
    private val storePaymentMethodResult: Any?
) {
    fun run() {
        val httpError: HttpError? = storePaymentMethodResult as HttpError?
        checkoutFragment.showPaymentErrorDialog(httpError?.errorMessage)
    }
}
