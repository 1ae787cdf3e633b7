/*
 * Only dismisses the dialog it is attached to; being stateless, its one INSTANCE can be shared
 * freely.
 */
package com.cynetor.vnorderui.orders;

import android.content.DialogInterface;

final class DismissClickListener5 implements DialogInterface.OnClickListener {
    public static final DismissClickListener5 INSTANCE = new DismissClickListener5();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
