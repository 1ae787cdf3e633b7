/*
 * Supplies, on demand, the default ViewModel factory of the activity that hosts a fragment, so
 * view models built through it are created the way the activity would create its own. The activity
 * is resolved again on each invoke, not when this object is constructed.
 */
package com.cynetor.vnorderui.stands;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProviderAlt extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so invoke
        // must run only while it is.
        ComponentActivity defaultViewModelProviderFactory = this.fragment.requireActivity();
        // Each null check throws with the quoted expression text if the platform returned null.
        Intrinsics.checkExpressionValueIsNotNull(defaultViewModelProviderFactory, "requireActivity()");
        ViewModelProvider.Factory defaultViewModelProviderFactory2 = defaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        Intrinsics.checkExpressionValueIsNotNull(defaultViewModelProviderFactory2, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory2;
    }

    public ActivityViewModelFactoryProviderAlt(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    final Fragment fragment;
}
