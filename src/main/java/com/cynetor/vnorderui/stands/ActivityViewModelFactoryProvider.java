/*
 * Supplies, on demand, the default ViewModel factory of the activity that hosts a fragment, so
 * view models built through it are created the way the activity would create its own. The activity
 * is looked up on each invoke, not when this object is constructed.
 */
package com.cynetor.vnorderui.stands;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException while the fragment is detached, so invoke
        // must only run while it is attached.
        ComponentActivity defaultViewModelProviderFactory = this.fragment.requireActivity();
        // Each null check throws with the quoted expression text if the platform call returned
        // null.
        Intrinsics.checkExpressionValueIsNotNull(defaultViewModelProviderFactory, "requireActivity()");
        ViewModelProvider.Factory defaultViewModelProviderFactory2 = defaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        Intrinsics.checkExpressionValueIsNotNull(defaultViewModelProviderFactory2, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory2;
    }

    public ActivityViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    final Fragment fragment;
}
