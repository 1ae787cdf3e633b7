/*
 * Ends the transfer flow whenever the attached dialog is dismissed, by calling the fragment's
 * finishTransfer accessor.
 */
package com.cynetor.vnorderui.experience.transfer;

import android.content.DialogInterface;

final class ExperienceTransferDismissListener implements DialogInterface.OnDismissListener {
	final ExperienceTransferFragment fragment;

	@Override
	public final void onDismiss(DialogInterface it) {
		ExperienceTransferFragment.access$finishTransfer(this.fragment);
	}

	ExperienceTransferDismissListener(ExperienceTransferFragment fragment) {
		this.fragment = fragment;
	}
}
