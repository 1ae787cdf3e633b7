/*
 * Dialog button handler whose only effect is dismissing the accept-transfer fragment, whatever
 * button index it receives.
 */
package com.cynetor.vnorderui.experience.transfer;

import android.content.DialogInterface;

final class AcceptTransferDismissClickListener implements DialogInterface.OnClickListener {
	final AcceptMarketplaceTransferDialogFragment fragment;
	final String text;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.fragment.dismiss();
	}

	AcceptTransferDismissClickListener(AcceptMarketplaceTransferDialogFragment fragment, String text) {
		this.fragment = fragment;
		this.text = text;
	}
}
