/*
 * Forwards each TransferState emitted by the view model's LiveData to the fragment's handleState.
 */
package com.cynetor.vnorderui.experience.transfer;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

final class ExperienceTransferStateObserver<T> implements Observer<ExperienceTransferViewModel.TransferState> {
	final ExperienceTransferFragment fragment;

	@Override
	public final void onChanged(ExperienceTransferViewModel.TransferState it) {
		ExperienceTransferFragment target = this.fragment;
		// A null state throws here instead of being passed on to handleState.
		Intrinsics.checkExpressionValueIsNotNull(it, "it");
		ExperienceTransferFragment.access$handleState(target, it);
	}

	ExperienceTransferStateObserver(ExperienceTransferFragment fragment) {
		this.fragment = fragment;
	}
}
