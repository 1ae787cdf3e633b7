/*
 * Dialog button handler that reports acceptance. It passes true to the fragment's callback when
 * one is set, then dismisses the fragment.
 */
package com.cynetor.vnorderui.experience.transfer;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class AcceptTransferConfirmClickListener
		implements DialogInterface.OnClickListener {
	final AcceptMarketplaceTransferDialogFragment fragment;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Function1 currentCallback = AcceptMarketplaceTransferDialogFragment.access$getCallback$p(this.fragment);
		// When no callback is set, the report is skipped, but the dismiss below still runs.
		if(currentCallback != null) {
			Function1 callback = currentCallback;
			Boolean accepted = Boolean.valueOf(true);
			Unit result = (Unit)callback.invoke(accepted);
		}

		this.fragment.dismiss();
	}

	AcceptTransferConfirmClickListener(AcceptMarketplaceTransferDialogFragment fragment) {
		this.fragment = fragment;
	}
}
