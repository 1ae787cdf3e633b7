/*
 * Builds a LifecycleCoroutineScope tied to the fragment's view lifecycle owner rather than to the
 * fragment itself, so work started in it follows the view's lifetime.
 */
package com.cynetor.vnorderui.experience.transfer;

import androidx.lifecycle.LifecycleOwner;

import com.cynetor.vncoreui.LifecycleCoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ExperienceTransferLifecycleScopeProvider
		extends Lambda<LifecycleCoroutineScope>
		implements Function0<LifecycleCoroutineScope> {
	final ExperienceTransferFragment fragment;

	@Override
	public final LifecycleCoroutineScope invoke() {
		// getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
		// this must only be called while the view exists.
		LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
		Intrinsics.checkExpressionValueIsNotNull(viewLifecycleOwner, "viewLifecycleOwner");
		return new LifecycleCoroutineScope((LifecycleOwner)viewLifecycleOwner);
	}

	ExperienceTransferLifecycleScopeProvider(ExperienceTransferFragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
