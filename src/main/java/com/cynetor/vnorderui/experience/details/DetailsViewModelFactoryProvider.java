/*
 * Gives, when invoked, the host activity's default ViewModel factory for a fragment on the details
 * screen, wrapped as a zero-argument Kotlin function so ViewModels created with it come from the
 * activity's factory.
 */
package com.cynetor.vnorderui.experience.details;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class DetailsViewModelFactoryProvider extends kotlin.jvm.internal.Lambda<ViewModelProvider.Factory> implements kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    final Fragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException when the fragment is detached, so this must
        // run while it is attached.
        ComponentActivity requireActivity = this.fragment.requireActivity();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) requireActivity, "requireActivity()");
        ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity.getDefaultViewModelProviderFactory();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public DetailsViewModelFactoryProvider(Fragment fragment) {
        // Arity 0 is passed to Lambda, matching Function0.
        super(0);
        this.fragment = fragment;
    }
}
