/*
 * Dialog button handler whose click action is empty, for buttons that need a listener but no
 * effect of their own; its single INSTANCE is shared.
 */
package com.cynetor.vnorderui.myorders.transfer;

import android.content.DialogInterface;

final class TransferNoOpDialogListener implements DialogInterface.OnClickListener {
    public static final TransferNoOpDialogListener INSTANCE = new TransferNoOpDialogListener();

    TransferNoOpDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // intentionally empty - no operation needed
    }
}
