/*
 * Zero-argument function object that returns the ViewModelStore of the activity hosting the
 * captured fragment, so ViewModels kept there belong to the activity rather than to this fragment.
 */
package com.cynetor.vnorderui.experience;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

public final class ActivityStoreGetter extends kotlin.jvm.internal.Lambda<ViewModelStore>
    implements kotlin.jvm.functions.Function0<ViewModelStore> {
    final Fragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        // The lookup happens on every call; requireActivity throws if the fragment is not attached
        // at that moment.
        ComponentActivity activity = fragment.requireActivity();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
        ViewModelStore viewModelStore = activity.getViewModelStore();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public ActivityStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
