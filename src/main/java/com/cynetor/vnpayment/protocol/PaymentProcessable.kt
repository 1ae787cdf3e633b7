package com.cynetor.vnpayment.protocol

/**
 * A payment screen that PaymentState keeps: it fetches the user's kept card or takes a new one, and
 * tells the listener; removePaymentListener ends the flow for that listener.
 */
interface PaymentProcessable {
    fun fetchPaymentMethod(paymentSelectionResultListener: PaymentSelectionResultListener)

    fun processPayment(paymentSelectionResultListener: PaymentSelectionResultListener)

    fun removePaymentListener(paymentSelectionResultListener: PaymentSelectionResultListener)
}
