/*
 * Supplies the hosting activity's default ViewModelProvider.Factory. Paired with the activity's
 * ViewModelStore from the store provider, it lets a fragment get view models at activity scope.
 */
package com.cynetor.vnorderui.experience.details;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider.Factory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentActivityViewModelFactoryLambda extends Lambda<Factory> implements Function0<Factory> {
	final Fragment fragment;

	@Override
	public final Factory invoke() {
		// requireActivity throws IllegalStateException if the fragment is not attached. The
		// factory is looked up again on every call.
		ComponentActivity activity = fragment.requireActivity();
		Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
		Factory factory = activity.getDefaultViewModelProviderFactory();
		// Throws at once if the activity returns a null factory, so callers never receive null.
		Intrinsics.checkExpressionValueIsNotNull(factory, "requireActivity().defaultViewModelProviderFactory");
		return factory;
	}

	public FragmentActivityViewModelFactoryLambda(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
