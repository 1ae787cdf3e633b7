/*
 * Confirm button handler for the remove-cart-entry dialog: any click runs the dialog fragment's
 * zero-argument remove callback, which getRemoveListener must return non-null.
 */
package com.cynetor.vnorderui.orders;

import android.content.DialogInterface;

final class RemoveCartEntryConfirmListener implements DialogInterface.OnClickListener {
    final CheckoutFragment.RemoveCartEntryDialogFragment fragment;

    RemoveCartEntryConfirmListener(CheckoutFragment.RemoveCartEntryDialogFragment removeCartEntryDialogFragment) {
        this.fragment = removeCartEntryDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        fragment.getRemoveListener().invoke();
    }
}
