/*
 * Creates an ExperienceDetailDeepLinkBinding from the fragment's LayoutInflater on each call.
 * Nothing is cached, so each invocation calls inflate again.
 */
package com.cynetor.vnorderui.experience.details;

import android.view.LayoutInflater;

import app.binding.ExperienceDetailDeepLinkBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExperienceDetailBindingLambda
		extends Lambda<ExperienceDetailDeepLinkBinding>
		implements Function0<ExperienceDetailDeepLinkBinding> {
	final ExperienceDetailDeepLinkFragment fragment;

	@Override
	public final ExperienceDetailDeepLinkBinding invoke() {
		// A Fragment's getLayoutInflater needs the fragment attached to a host, so calling this
		// before attachment fails.
		LayoutInflater layoutInflater = this.fragment.getLayoutInflater();
		return ExperienceDetailDeepLinkBinding.inflate(layoutInflater);
	}

	ExperienceDetailBindingLambda(ExperienceDetailDeepLinkFragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
