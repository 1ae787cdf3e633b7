/*
 * Shared stateless dialog button handler whose click does nothing, so one instance serves every
 * dialog.
 */
package com.cynetor.vnorderui.experience;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener instance = new NoOpDialogClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
