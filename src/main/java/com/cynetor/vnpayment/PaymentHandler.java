package com.cynetor.vnpayment;

import app.payment.PaymentResult;

import kotlin.Unit;

/**
 * Both methods are suspending calls and must be called from a coroutine.
 */
public interface PaymentHandler {
   Object handlePaymentResult(PaymentResult paymentResult, ed.f_2<? super Unit> continuation);

   Object refreshPaymentMethods(ed.f_2<? super Unit> continuation);
}
