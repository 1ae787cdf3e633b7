/*
 * Casts a stored payment-method result to PaymentMethodResponse and builds orders from it. The
 * checkout fragment then posts those orders and shows the summary.
 */
package com.cynetor.vnorderui.orders

import com.cynetor.vnpayment.model.PaymentMethodResponse

class PaymentResultCartUpdate(private val checkoutFragment: CheckoutFragment, private val storePaymentMethodResult: Any?) {
    fun run() {
        val paymentMethodResponse: PaymentMethodResponse = storePaymentMethodResult as PaymentMethodResponse
        val orders = checkoutFragment.buildOrders(paymentMethodResponse)
        checkoutFragment.postOrderAndShowCheckoutSummary(orders)
    }
}
