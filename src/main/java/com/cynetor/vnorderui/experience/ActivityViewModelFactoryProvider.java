package com.cynetor.vnorderui.experience;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Supplies the activity's default factory, used alongside the activity-scoped store so that shared
 * view models are built the same way.
 */
public final class ActivityViewModelFactoryProvider extends md.l_2<ViewModelProvider.Factory> implements ld.a_2<ViewModelProvider.Factory> {
    final Fragment fragment;

    @Override // ld.a_2
    public final ViewModelProvider.Factory invoke() {
        // Throws IllegalStateException when the fragment has no activity, so call it only while
        // attached.
        ComponentActivity requireActivity = this.fragment.requireActivity();
        md.k_2.a((Object) requireActivity, "requireActivity()");
        ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity.getDefaultViewModelProviderFactory();
        md.k_2.a((Object) defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public ActivityViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
