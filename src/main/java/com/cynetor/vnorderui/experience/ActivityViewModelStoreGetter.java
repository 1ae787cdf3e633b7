package com.cynetor.vnorderui.experience;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

public final class ActivityViewModelStoreGetter extends md.l_2<ViewModelStore>
    implements ld.a_2<ViewModelStore> {
    final Fragment fragment;

    @Override // ld.a_2
    public final ViewModelStore invoke() {
        // requireActivity throws IllegalStateException when the fragment is detached. The returned
        // store belongs to the activity, so its view models are shared across fragments.
        ComponentActivity activity = fragment.requireActivity();
        md.k_2.a(activity, "requireActivity()");
        ViewModelStore viewModelStore = activity.getViewModelStore();
        md.k_2.a(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public ActivityViewModelStoreGetter(Fragment fragment) {
        super(0);

        this.fragment = fragment;
    }
}
