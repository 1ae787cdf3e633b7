/*
 * Receives the outcome of a Braintree Drop-in payment selection and passes it to the fragment's
 * payment-selection listener as a mapped payment method, or as null when no result arrives. Errors
 * are only logged under the "BraintreeFragment" tag and never reach the listener.
 */
package com.cynetor.vnpayment.braintree.ui;

import android.util.Log;

import com.braintreepayments.api.dropin.DropInResult;

import mapping.DropInResultMapper;

import kotlin.jvm.internal.Intrinsics;

public final class BraintreeDropInCallback implements DropInResult.DropInResultListener {

    final BraintreePaymentProcessableFragment fragment;

    BraintreeDropInCallback(BraintreePaymentProcessableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(DropInResult result) {
        // Default-argument call: the second argument is left to its default
        BraintreePaymentProcessableFragment.getPaymentSelectionResultListener(fragment).onPaymentSelected(
                (result != null) ? DropInResultMapper.toPaymentMethod(result, null, 1, null) : null
        );
    }

    @Override
    public void onError(Exception e) {
        // A null exception throws here before anything is logged.
        Intrinsics.checkNotNullParameter(e, "e");
        Log.e("BraintreeFragment", "Braintree Error", e);
    }
}
