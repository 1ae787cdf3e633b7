/*
 * Lazily supplies the ViewModelStore of the fragment's host activity. View models kept there
 * outlive the fragment and are shared by each fragment that asks the same activity.
 */
package com.cynetor.vnorderui.stands;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreLambda extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final Fragment $this_activityViewModels;

   public ActivityViewModelStoreLambda(Fragment fragment) {
      super(0);
      this.$this_activityViewModels = fragment;
   }

   @Override
   public final ViewModelStore invoke() {
      // Throws IllegalStateException if called before the fragment is attached. The store is
      // looked up again on each invoke.
      ComponentActivity activity = this.$this_activityViewModels.requireActivity();
      Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
      ViewModelStore viewModelStore = activity.getViewModelStore();
      Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "requireActivity().viewModelStore");
      return viewModelStore;
   }
}
