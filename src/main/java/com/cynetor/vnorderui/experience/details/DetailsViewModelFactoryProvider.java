package com.cynetor.vnorderui.experience.details;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Supplies the activity's default factory, used alongside the activity-scoped store so that shared
 * details view models are created consistently.
 */
public final class DetailsViewModelFactoryProvider extends md.l_2<ViewModelProvider.Factory> implements ld.a_2<ViewModelProvider.Factory> {
    final Fragment fragment;

    @Override // ld.a_2
    public final ViewModelProvider.Factory invoke() {
        // Throws IllegalStateException if the fragment has no activity, so call it only while the
        // fragment is attached.
        ComponentActivity requireActivity = this.fragment.requireActivity();
        md.k_2.a((Object) requireActivity, "requireActivity()");
        ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity.getDefaultViewModelProviderFactory();
        md.k_2.a((Object) defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public DetailsViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
