package com.cynetor.vnorderui.orders;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

/**
 * Supplies the activity's view model store, so models from it are shared by every fragment of that
 * activity.
 */
public final class ActivityViewModelStoreProvider extends md.l_2<ViewModelStore> implements ld.a_2<ViewModelStore> {
    final Fragment fragment;

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // This throws IllegalStateException if the fragment is not attached, so call it only while
        // attached.
        ComponentActivity activity = fragment.requireActivity();
        md.k_2.a(activity, "requireActivity()");
        ViewModelStore viewModelStore = activity.getViewModelStore();
        md.k_2.a(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
