/*
 * Dismisses the clicked dialog and nothing else; the single INSTANCE holds no state and is
 * shareable.
 */
package com.cynetor.vnorderui.orders;

import android.content.DialogInterface;

final class DismissClickListener3 implements DialogInterface.OnClickListener {
    public static final DismissClickListener3 INSTANCE = new DismissClickListener3();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
