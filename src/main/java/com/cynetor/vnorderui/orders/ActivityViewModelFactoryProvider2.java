/*
 * Supplies the default ViewModel factory of the fragment's host activity as a no-argument Kotlin
 * function, so view models can be built with the activity's factory. The activity is looked up
 * only when invoke runs, not at construction.
 */
package com.cynetor.vnorderui.orders;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider2 extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException while the fragment is detached, so invoke
        // may run only after attachment.
        ComponentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkExpressionValueIsNotNull(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }

    public ActivityViewModelFactoryProvider2(Fragment fragment) {
        // The arity passed to Lambda is zero, matching Function0.
        super(0);
        this.fragment = fragment;
    }

    final Fragment fragment;
}
