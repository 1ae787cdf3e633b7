/*
 * Zero-argument function object that returns the ViewModelStore owned by the captured fragment's
 * activity, so stored ViewModels follow the activity's lifetime.
 */
package com.cynetor.vnorderui.experience;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

public final class ActivityViewModelStoreGetter extends kotlin.jvm.internal.Lambda<ViewModelStore>
    implements kotlin.jvm.functions.Function0<ViewModelStore> {
    final Fragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        // This runs at each invoke rather than at construction; requireActivity throws if the
        // fragment is detached.
        ComponentActivity activity = fragment.requireActivity();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
        ViewModelStore viewModelStore = activity.getViewModelStore();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public ActivityViewModelStoreGetter(Fragment fragment) {
        super(0);

        this.fragment = fragment;
    }
}
