/*
 * Dialog button handler that does nothing. Its single shared INSTANCE serves any button that needs
 * a listener but no action.
 */
package com.cynetor.vnorderui.experience.transfer;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
	public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

	NoOpDialogClickListener() {
	}
}
