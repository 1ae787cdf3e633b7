/*
 * Returns the fragment's argument Bundle for navigation arguments and throws instead of ever
 * returning null.
 */
package com.cynetor.vnorderui.experience.details;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentNavArgsLambda extends Lambda<Bundle> implements Function0<Bundle> {
	final Fragment fragment;

	@Override
	public final Bundle invoke() {
		Bundle arguments = fragment.getArguments();
		Bundle result;
		// If the fragment has no arguments, for example because setArguments was never called,
		// this throws IllegalStateException with a message that names the fragment through its
		// toString.
		if(arguments != null) {
			result = arguments;
			return result;
		}
		throw new IllegalStateException("Fragment " + fragment + " has null arguments");
	}

	public FragmentNavArgsLambda(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
