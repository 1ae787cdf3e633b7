/*
 * Shared stateless dialog button handler that dismisses the dialog whichever button index is
 * clicked.
 */
package com.cynetor.vnorderui.orders;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    DismissDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
