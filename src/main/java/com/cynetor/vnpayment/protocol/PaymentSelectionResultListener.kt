package com.cynetor.vnpayment.protocol

/**
 * Told by a processable fragment what the card entry gave: a new card (onPaymentResult), the card
 * already kept for the user (onPaymentRetrieved), or that the user left the card entry (onCancel).
 */
interface PaymentSelectionResultListener {
    fun onPaymentResult(paymentResult: PaymentResult)

    fun onPaymentRetrieved(paymentResult: PaymentResult?)

    fun onCancel()
}
