package com.cynetor.vnorderui.experience;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

public final class ActivityStoreGetter extends md.l_2<ViewModelStore>
    implements ld.a_2<ViewModelStore> {
    final Fragment fragment;

    @Override // ld.a_2
    public final ViewModelStore invoke() {
        // Returns the activity-scoped store, not the fragment's. requireActivity throws
        // IllegalStateException if no activity is attached.
        ComponentActivity activity = fragment.requireActivity();
        md.k_2.a(activity, "requireActivity()");
        ViewModelStore viewModelStore = activity.getViewModelStore();
        md.k_2.a(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public ActivityStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
