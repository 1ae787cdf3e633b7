package com.cynetor.vnorderui.orders;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

/**
 * Returns the store owned by the activity, so view models from it outlive this fragment.
 */
public final class ActivityViewModelStoreAccessor extends md.l_2<ViewModelStore> implements ld.a_2<ViewModelStore> {
    final Fragment fragment;

    public ActivityViewModelStoreAccessor(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // requireActivity throws if the fragment is not attached at the time of the call.
        ComponentActivity activity = fragment.requireActivity();
        md.k_2.a(activity, "requireActivity()");
        ViewModelStore viewModelStore = activity.getViewModelStore();
        md.k_2.a(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
