/*
 * Gives, when invoked, the host activity's ViewModelStore for a fragment on the details screen, so
 * ViewModels stored there outlive the fragment and last as long as the activity.
 */
package com.cynetor.vnorderui.experience.details;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

public final class DetailsViewModelStoreProvider extends kotlin.jvm.internal.Lambda<ViewModelStore> implements kotlin.jvm.functions.Function0<ViewModelStore> {
    final Fragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        // requireActivity throws while the fragment is detached, so the store is only reachable
        // once it is attached.
        ComponentActivity requireActivity = this.fragment.requireActivity();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) requireActivity, "requireActivity()");
        ViewModelStore viewModelStore = requireActivity.getViewModelStore();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public DetailsViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
