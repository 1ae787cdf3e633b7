/*
 * Ends the transfer flow through finishTransfer on every dismissal of the error dialog, whatever
 * caused that dismissal.
 */
package com.cynetor.vnorderui.experience.transfer;

import android.content.DialogInterface;

final class ExperienceTransferErrorDismissListener implements DialogInterface.OnDismissListener {
	final ExperienceTransferFragment fragment;
	final String text;

	@Override
	public final void onDismiss(DialogInterface it) {
		ExperienceTransferFragment.access$finishTransfer(this.fragment);
	}

	ExperienceTransferErrorDismissListener(ExperienceTransferFragment fragment, String text) {
		this.fragment = fragment;
		this.text = text;
	}
}
