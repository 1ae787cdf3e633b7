/*
 * Passes a payment result to the repository and returns its response unchanged.
 */
package com.cynetor.vnorderui.orders

import com.cynetor.vnpayment.protocol.PaymentResult

internal suspend fun CheckoutViewModel.savePaymentMethodCoroutine(payment: PaymentResult): Any? {
    return paymentMethodRepository.postPaymentResult(payment)
}
