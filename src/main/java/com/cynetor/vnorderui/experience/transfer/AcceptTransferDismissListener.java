/*
 * Runs when the dialog is dismissed. It tells the fragment's callback, if one is set, that the
 * transfer was not accepted by passing false.
 */
package com.cynetor.vnorderui.experience.transfer;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class AcceptTransferDismissListener implements DialogInterface.OnDismissListener {
	final AcceptMarketplaceTransferDialogFragment fragment;
	final String text;

	@Override
	public final void onDismiss(DialogInterface it) {
		Function1 currentCallback = AcceptMarketplaceTransferDialogFragment.access$getCallback$p(this.fragment);
		// Nothing happens without a callback. The return value is cast to Unit, so a callback that
		// returns any other non-null object throws ClassCastException.
		if(currentCallback != null) {
			Function1 callback = currentCallback;
			Boolean accepted = Boolean.valueOf(false);
			Unit result = (Unit)callback.invoke(accepted);
		}

	}

	AcceptTransferDismissListener(AcceptMarketplaceTransferDialogFragment fragment, String text) {
		this.fragment = fragment;
		this.text = text;
	}
}
