/*
 * One-argument function object that takes an OnBackPressedCallback as its receiver. It only
 * null-checks that receiver and then uses the same handleBackPress path as the zero-argument
 * action.
 */
package com.cynetor.vnorderui.experience.details;

import androidx.activity.OnBackPressedCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ExperienceDetailBackPressedCallback
		extends Lambda
		implements Function1 {
	final ExperienceDetailDeepLinkFragment fragment;

	@Override
	public Object invoke(Object callback) {
		// The raw argument is cast here, so an argument that is not an OnBackPressedCallback
		// throws ClassCastException.
		invoke((OnBackPressedCallback) callback);
		return Unit.INSTANCE;
	}

	public final void invoke(OnBackPressedCallback $receiver) {
		// A null receiver throws at this point, before any back handling runs.
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		ExperienceDetailDeepLinkFragment.handleBackPress(this.fragment);
	}

	ExperienceDetailBackPressedCallback(ExperienceDetailDeepLinkFragment fragment) {
		super(1);
		this.fragment = fragment;
	}
}
