/*
 * Zero-argument function object that sends each call to the fragment's static handleBackPress and
 * returns Unit.
 */
package com.cynetor.vnorderui.experience.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExperienceDetailBackPressedAction
		extends Lambda implements Function0 {
	final ExperienceDetailDeepLinkFragment fragment;

	@Override
	public Object invoke() {
		handleBackPress();
		return Unit.INSTANCE;
	}

	public final void handleBackPress() {
		ExperienceDetailDeepLinkFragment.handleBackPress(this.fragment);
	}

	ExperienceDetailBackPressedAction(ExperienceDetailDeepLinkFragment fragment) {
		// super(0) records an arity of zero, which matches the no-argument invoke.
		super(0);
		this.fragment = fragment;
	}
}
