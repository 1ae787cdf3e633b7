/*
 * Supplies, on demand, the ViewModelStore of the activity that hosts a fragment, so view models
 * obtained with it live in the activity's scope rather than the fragment's. The activity is
 * resolved on each invoke.
 */
package com.cynetor.vnorderui.stands;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProviderAlt extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    @Override
    public final ViewModelStore invoke() {
        // This throws if the fragment is detached; the two checks that follow throw, naming the
        // expression, on a null result.
        ComponentActivity viewModelStore = this.fragment.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "requireActivity()");
        ViewModelStore viewModelStore2 = viewModelStore.getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore2, "requireActivity().viewModelStore");
        return viewModelStore2;
    }

    public ActivityViewModelStoreProviderAlt(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    final Fragment fragment;
}
