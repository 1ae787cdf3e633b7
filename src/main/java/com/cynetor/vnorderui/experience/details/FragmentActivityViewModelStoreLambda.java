/*
 * Supplies the hosting activity's ViewModelStore on demand. View models kept in it outlive any
 * single fragment and are shared by every fragment that uses this store.
 */
package com.cynetor.vnorderui.experience.details;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentActivityViewModelStoreLambda
		extends Lambda<ViewModelStore>
		implements Function0<ViewModelStore>  {
	final Fragment fragment;
	@Override
	public final ViewModelStore invoke() {
		// The store is resolved lazily on every call. Before attachment, requireActivity throws
		// IllegalStateException.
		ComponentActivity activity = this.fragment.requireActivity();
		Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
		ViewModelStore viewModelStore = activity.getViewModelStore();
		// A null store throws here rather than being returned.
		Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "requireActivity().viewModelStore");
		return viewModelStore;
	}

	public FragmentActivityViewModelStoreLambda(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
