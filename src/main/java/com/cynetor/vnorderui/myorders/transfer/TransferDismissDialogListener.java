/*
 * Stateless dialog button handler that closes the dialog it was clicked in; because it holds no
 * fields, the single INSTANCE can be shared.
 */
package com.cynetor.vnorderui.myorders.transfer;

import android.content.DialogInterface;

final class TransferDismissDialogListener implements DialogInterface.OnClickListener {
    public static final TransferDismissDialogListener INSTANCE = new TransferDismissDialogListener();

    TransferDismissDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
