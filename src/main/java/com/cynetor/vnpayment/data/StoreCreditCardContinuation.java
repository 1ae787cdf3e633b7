/*
 * Holds the suspended state of the repository's storeCreditCardPaymentMethod between suspensions:
 * the resume point in label, the value it resumed with in result, and two saved locals. On
 * resumption it calls that function again, passing itself, so the function can read this state and
 * continue where it stopped.
 */
package com.cynetor.vnpayment.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.cynetor.vnpayment.data.PaymentMethodRepository",
        f = "PaymentMethodRepository.kt",
        l = {61},
        m = "storeCreditCardPaymentMethod"
)
final class StoreCreditCardContinuation extends ContinuationImpl {

    int label;

    Object result;

    Object spilledValue0;

    Object spilledValue1;

    final PaymentMethodRepository repository;

    StoreCreditCardContinuation(PaymentMethodRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entry so the function can read the resumed value from this object.
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function
        label |= Integer.MIN_VALUE;
        return repository.storeCreditCardPaymentMethod(null, this);
    }
}
