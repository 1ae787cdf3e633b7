/*
 * Gives PaymentService#submitPaymentAsync its coroutine block, which posts the card in the
 * PaymentResult (nonce and shown details) for the service it was built with.
 */
package com.cynetor.vnpayment.service;

import com.cynetor.vnpayment.protocol.PaymentResult;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The block of {@link PaymentService#submitPaymentAsync}: posts the card. */
final class PostCreditCardCoroutine implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
   private final PaymentService service;
   private final PaymentResult paymentResult;

   PostCreditCardCoroutine(PaymentService service, PaymentResult paymentResult, Continuation<?> completion) {
      this.service = service;
      this.paymentResult = paymentResult;
   }

   @Override
   public Object invoke(CoroutineScope scope, Continuation<? super Object> continuation) {
      // The continuation is passed on, so the post may suspend; the value returned is then
      // Kotlin's suspension marker, and the result arrives through the continuation.
      return PostCreditCardCoroutineKt.postCreditCardPaymentMethod(this.service, this.paymentResult, continuation);
   }
}
