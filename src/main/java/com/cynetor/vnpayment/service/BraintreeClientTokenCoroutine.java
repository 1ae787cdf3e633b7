/*
 * Gives PaymentService#fetchPaymentMethodsAsync its coroutine block, which fetches the card
 * processor's client token for the service it was built with.
 */
package com.cynetor.vnpayment.service;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The block of {@link PaymentService#fetchPaymentMethodsAsync}: gets the card processor's client token. */
final class BraintreeClientTokenCoroutine implements Function2<CoroutineScope, Continuation<? super BraintreeTokenResponse>, Object> {
   private final PaymentService service;

   BraintreeClientTokenCoroutine(PaymentService service, Continuation<?> completion) {
      this.service = service;
   }

   @Override
   public Object invoke(CoroutineScope scope, Continuation<? super BraintreeTokenResponse> continuation) {
      // Takes no continuation, so the fetch runs to its end on the calling thread and its response
      // is returned directly.
      return BraintreeClientTokenCoroutineKt.getBraintreeClientToken(this.service);
   }
}
