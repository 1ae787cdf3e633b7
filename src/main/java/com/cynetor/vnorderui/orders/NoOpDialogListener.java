package com.cynetor.vnorderui.orders;

import android.content.DialogInterface;

/**
 * Shared stateless instance for buttons that should do nothing beyond the dialog's own behaviour.
 */
final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    NoOpDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // intentionally empty - no operation needed
    }
}
