/*
 * Zero-argument Kotlin function object that gives the hosting activity's default
 * ViewModelProvider.Factory for the captured fragment, letting a ViewModel lookup use
 * activity-level creation rules.
 */
package com.cynetor.vnorderui.experience;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class ActivityViewModelFactoryGetter extends kotlin.jvm.internal.Lambda<ViewModelProvider.Factory>
    implements kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    final Fragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelProvider.Factory invoke() {
        // The activity is resolved lazily at invoke time; requireActivity throws when the fragment
        // has no host, and a null factory also fails the Kotlin not-null check.
        ComponentActivity activity = fragment.requireActivity();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
        ViewModelProvider.Factory defaultViewModelProviderFactory =
                activity.getDefaultViewModelProviderFactory();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(defaultViewModelProviderFactory,
                "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public ActivityViewModelFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
