/*
 * Dismiss button handler for the remove-cart-entry dialog: any click closes the dialog fragment
 * and runs no removal, whichever button index arrives.
 */
package com.cynetor.vnorderui.orders;

import android.content.DialogInterface;

final class RemoveCartEntryDismissListener implements DialogInterface.OnClickListener {
    final CheckoutFragment.RemoveCartEntryDialogFragment fragment;

    RemoveCartEntryDismissListener(CheckoutFragment.RemoveCartEntryDialogFragment removeCartEntryDialogFragment) {
        this.fragment = removeCartEntryDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        fragment.dismiss();
    }
}
