package com.cynetor.vnorderui.experience;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

/**
 * Supplies the activity's ViewModelStore, so view models built from it are shared across that
 * activity's fragments.
 */
public final class ActivityViewModelStoreProvider extends md.l_2<ViewModelStore> implements ld.a_2<ViewModelStore> {
    final Fragment fragment;

    @Override // ld.a_2
    public final ViewModelStore invoke() {
        // requireActivity throws when the fragment is not attached, so call invoke only while
        // attached.
        ComponentActivity requireActivity = this.fragment.requireActivity();
        md.k_2.a((Object) requireActivity, "requireActivity()");
        ViewModelStore viewModelStore = requireActivity.getViewModelStore();
        md.k_2.a((Object) viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
