/*
 * Stateless dialog button handler that only dismisses the dialog; its shared INSTANCE serves any
 * number of dialogs.
 */
package com.cynetor.vnorderui.orders;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
