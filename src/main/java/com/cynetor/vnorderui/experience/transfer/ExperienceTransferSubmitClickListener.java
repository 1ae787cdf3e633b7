/*
 * On click, checks the form and, only if it is valid, copies the recipient email and message into
 * the fragment's request object before submitting it.
 */
package com.cynetor.vnorderui.experience.transfer;

import android.view.View;

final class ExperienceTransferSubmitClickListener implements View.OnClickListener {
	final ExperienceTransferFragment fragment;

	@Override
	public final void onClick(View it) {
		if(ExperienceTransferFragment.access$isValid(this.fragment)) {
			ExperienceTransferFragment.access$getRequest$p(this.fragment).setRecipientEmail(ExperienceTransferFragment.access$getRecipientEmail(this.fragment));
			ExperienceTransferFragment.access$getRequest$p(this.fragment).setMessage(ExperienceTransferFragment.access$getMessage(this.fragment));
			// Submitting comes after both setters, so the request carries the current input. An
			// invalid form leaves the request unchanged and submits nothing.
			ExperienceTransferFragment.access$submitTransfer(this.fragment);
		}

	}

	ExperienceTransferSubmitClickListener(ExperienceTransferFragment fragment) {
		this.fragment = fragment;
	}
}
