/*
 * Zero-argument Kotlin function object that returns the default ViewModel factory of the activity
 * hosting the captured fragment, so ViewModels requested through it are built by the activity's
 * factory instead of the fragment's.
 */
package com.cynetor.vnorderui.experience;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class ActivityFactoryGetter extends kotlin.jvm.internal.Lambda<ViewModelProvider.Factory>
    implements kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    final Fragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelProvider.Factory invoke() {
        // The activity is looked up on every invoke, not in the constructor, so the fragment can
        // be captured before it is attached; requireActivity throws if it is detached when this
        // runs.
        ComponentActivity activity = fragment.requireActivity();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
        ViewModelProvider.Factory defaultViewModelProviderFactory =
                activity.getDefaultViewModelProviderFactory();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(defaultViewModelProviderFactory,
                "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public ActivityFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
