/*
 * A stateless button handler that simply dismisses its dialog; reuse INSTANCE instead of creating
 * new ones.
 */
package com.cynetor.vnorderui.orders;

import android.content.DialogInterface;

final class DismissClickListener4 implements DialogInterface.OnClickListener {
    public static final DismissClickListener4 INSTANCE = new DismissClickListener4();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
