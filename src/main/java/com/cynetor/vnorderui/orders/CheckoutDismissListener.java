/*
 * Decides what closing a checkout dialog does. Normally it hides the pay-now progress bar. During
 * a pay-now retry it instead clears the retry flag and refreshes service-charge visibility, and
 * leaves the progress bar as it is.
 */
package com.cynetor.vnorderui.orders;

import android.content.DialogInterface;

final class CheckoutDismissListener implements DialogInterface.OnDismissListener {
    final CheckoutFragment fragment;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (!CheckoutFragment.access$isPayNowRetryInProgress$p(this.fragment)) {
            CheckoutFragment.access$hidePayNowProgressBar(this.fragment);
            return;
        }
        CheckoutFragment.access$setPayNowRetryInProgress$p(this.fragment, false);
        CheckoutFragment.access$handleServiceChargeVisibility(this.fragment);
    }

    CheckoutDismissListener(CheckoutFragment checkoutFragment) {
        this.fragment = checkoutFragment;
    }
}
