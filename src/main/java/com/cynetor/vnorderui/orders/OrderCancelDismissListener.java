/*
 * Closes the cancel dialog fragment when this button is clicked, and leaves the cart and the notes
 * untouched.
 */
package com.cynetor.vnorderui.orders;

import android.content.DialogInterface;

final class OrderCancelDismissListener implements DialogInterface.OnClickListener {
    final OrderCancelDialogFragment fragment;
    final String origin;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        fragment.dismiss();
    }

    OrderCancelDismissListener(OrderCancelDialogFragment orderCancelDialogFragment, String str) {
        this.fragment = orderCancelDialogFragment;
        this.origin = str;
    }
}
