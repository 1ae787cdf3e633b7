/*
 * A suspend-style contract, with each method taking a Kotlin continuation: one handles a payment
 * result and the other refreshes payment methods.
 */
package com.cynetor.vnpayment;

import com.cynetor.vnpayment.protocol.PaymentResult;

import kotlin.Unit;

public interface PaymentHandler {
   Object handlePaymentResult(PaymentResult paymentResult, kotlin.coroutines.Continuation<? super Unit> continuation);

   Object refreshPaymentMethods(kotlin.coroutines.Continuation<? super Unit> continuation);
}
