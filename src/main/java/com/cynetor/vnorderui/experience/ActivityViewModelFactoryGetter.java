package com.cynetor.vnorderui.experience;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class ActivityViewModelFactoryGetter extends md.l_2<ViewModelProvider.Factory>
    implements ld.a_2<ViewModelProvider.Factory> {
    final Fragment fragment;

    @Override // ld.a_2
    public final ViewModelProvider.Factory invoke() {
        // Call only while attached: requireActivity throws IllegalStateException otherwise. It
        // yields the activity's own default factory, not one scoped to this fragment.
        ComponentActivity activity = fragment.requireActivity();
        md.k_2.a(activity, "requireActivity()");
        ViewModelProvider.Factory defaultViewModelProviderFactory =
                activity.getDefaultViewModelProviderFactory();
        md.k_2.a(defaultViewModelProviderFactory,
                "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public ActivityViewModelFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
