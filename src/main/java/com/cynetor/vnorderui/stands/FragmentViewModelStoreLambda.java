/*
 * Lazily yields the host activity's ViewModelStore for a fragment. View models stored there
 * survive the fragment and are shared with the activity's other fragments.
 */
package com.cynetor.vnorderui.stands;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreLambda extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final Fragment $this_activityViewModels;

   public FragmentViewModelStoreLambda(Fragment fragment) {
      super(0);
      this.$this_activityViewModels = fragment;
   }

   @Override
   public final ViewModelStore invoke() {
      // Calling this before the fragment is attached throws IllegalStateException. Nothing is
      // cached between invokes.
      ComponentActivity activity = this.$this_activityViewModels.requireActivity();
      Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
      ViewModelStore viewModelStore = activity.getViewModelStore();
      Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "requireActivity().viewModelStore");
      return viewModelStore;
   }
}
