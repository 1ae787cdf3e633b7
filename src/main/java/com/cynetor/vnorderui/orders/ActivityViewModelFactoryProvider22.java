/*
 * Returns, on each invoke, the default ViewModel factory of the activity hosting the stored
 * fragment, letting activity-scoped view models use that factory; nothing is resolved until invoke
 * is called.
 */
package com.cynetor.vnorderui.orders;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider22 extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    @Override
    public final ViewModelProvider.Factory invoke() {
        // A fragment that is not attached makes requireActivity throw IllegalStateException, so
        // this must not run before attachment.
        ComponentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkExpressionValueIsNotNull(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }

    public ActivityViewModelFactoryProvider22(Fragment fragment) {
        // Zero is the lambda's arity, as Function0 takes no arguments.
        super(0);
        this.fragment = fragment;
    }

    final Fragment fragment;
}
