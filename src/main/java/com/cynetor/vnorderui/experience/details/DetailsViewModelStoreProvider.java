package com.cynetor.vnorderui.experience.details;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

/**
 * Supplies the host activity's ViewModelStore, so the details view models are shared across that
 * activity's fragments.
 */
public final class DetailsViewModelStoreProvider extends md.l_2<ViewModelStore> implements ld.a_2<ViewModelStore> {
    final Fragment fragment;

    @Override // ld.a_2
    public final ViewModelStore invoke() {
        // requireActivity throws when the fragment is detached, so call invoke only while
        // attached.
        ComponentActivity requireActivity = this.fragment.requireActivity();
        md.k_2.a((Object) requireActivity, "requireActivity()");
        ViewModelStore viewModelStore = requireActivity.getViewModelStore();
        md.k_2.a((Object) viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public DetailsViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
