package com.cynetor.vnorderui.experience;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class ActivityFactoryGetter extends md.l_2<ViewModelProvider.Factory>
    implements ld.a_2<ViewModelProvider.Factory> {
    final Fragment fragment;

    @Override // ld.a_2
    public final ViewModelProvider.Factory invoke() {
        // The factory is read from the host activity each time invoke runs. requireActivity throws
        // IllegalStateException when the fragment is not attached.
        ComponentActivity activity = fragment.requireActivity();
        md.k_2.a(activity, "requireActivity()");
        ViewModelProvider.Factory defaultViewModelProviderFactory =
                activity.getDefaultViewModelProviderFactory();
        md.k_2.a(defaultViewModelProviderFactory,
                "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public ActivityFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
