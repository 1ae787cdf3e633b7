/*
 * Cancel button handler for the tip dialog opened from checkout: it hides the soft keyboard
 * through the fragment, then closes the dialog.
 */
package com.cynetor.vnorderui.orders;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

final class CheckoutCancelClickListener implements View.OnClickListener {
    final AlertDialog tipDialog;
    final CheckoutFragment fragment;

    CheckoutCancelClickListener(CheckoutFragment checkoutFragment, AlertDialog alertDialog) {
        this.fragment = checkoutFragment;
        this.tipDialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // Passes false as the show flag, so the keyboard is put away before the dialog goes.
        CheckoutFragment.invokeShowKeyboard(fragment, false);
        this.tipDialog.dismiss();
    }
}
