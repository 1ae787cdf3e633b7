/*
 * Closes whichever dialog was clicked and keeps no state, so one INSTANCE can be reused
 * everywhere.
 */
package com.cynetor.vnorderui.orders;

import android.content.DialogInterface;

final class DismissClickListener2 implements DialogInterface.OnClickListener {
    public static final DismissClickListener2 INSTANCE = new DismissClickListener2();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
