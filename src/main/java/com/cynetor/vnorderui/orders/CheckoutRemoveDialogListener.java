/*
 * Handles a dialog button click for CheckoutFragment by undoing the pay-now state. It hides the
 * pay-now progress bar, removes the payment fragment found under the fragment's payment tag, and
 * clears the pay-now-in-progress flag.
 */
package com.cynetor.vnorderui.orders;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

final class CheckoutRemoveDialogListener implements DialogInterface.OnClickListener {
    final CheckoutFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Fragment findFragmentByTag;
        CheckoutFragment.access$hidePayNowProgressBar(fragment);
        FragmentManager fragmentManager = fragment.getFragmentManager();
        // With no fragment manager, because the fragment is not attached, nothing is removed. The
        // progress bar is still hidden and the flag is still cleared.
        if (fragmentManager != null) {
            findFragmentByTag = fragmentManager.findFragmentByTag(CheckoutFragment.access$getPaymentFragmentTag$p(fragment));
        } else {
            findFragmentByTag = null;
        }
        if (findFragmentByTag != null) {
            FragmentManager fragmentManager2 = fragment.getFragmentManager();
            FragmentTransaction beginTransaction = fragmentManager2 != null ? fragmentManager2.beginTransaction() : null;
            if (beginTransaction != null) {
                beginTransaction.remove(findFragmentByTag).commit();
            }
        }
        // The flag is cleared last, so this happens even when no payment fragment was found.
        CheckoutFragment.access$setPayNowInProgress$p(fragment, false);
    }

    CheckoutRemoveDialogListener(CheckoutFragment checkoutFragment) {
        this.fragment = checkoutFragment;
    }
}
