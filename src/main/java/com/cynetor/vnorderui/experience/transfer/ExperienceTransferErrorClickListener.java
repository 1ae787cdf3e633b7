/*
 * Error dialog button handler that ends the transfer flow through the fragment's finishTransfer
 * for any button, without looking at the which index.
 */
package com.cynetor.vnorderui.experience.transfer;

import android.content.DialogInterface;

final class ExperienceTransferErrorClickListener implements DialogInterface.OnClickListener {
	final ExperienceTransferFragment fragment;
	final String text;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ExperienceTransferFragment.access$finishTransfer(this.fragment);
	}

	ExperienceTransferErrorClickListener(ExperienceTransferFragment fragment, String text) {
		this.fragment = fragment;
		this.text = text;
	}
}
