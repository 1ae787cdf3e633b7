/*
 * Lazily supplies the default ViewModelProvider.Factory of the fragment's host activity. Combined
 * with that activity's ViewModelStore, it yields view models scoped to the activity rather than to
 * the fragment.
 */
package com.cynetor.vnorderui.stands;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryLambda extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   final Fragment $this_activityViewModels;

   public ActivityViewModelFactoryLambda(Fragment fragment) {
      super(0);
      this.$this_activityViewModels = fragment;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      // requireActivity throws IllegalStateException if the fragment is not attached, so invoke
      // must run only after attachment, never at construction time.
      ComponentActivity activity = this.$this_activityViewModels.requireActivity();
      Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
      ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
      Intrinsics.checkExpressionValueIsNotNull(factory, "requireActivity().defaultViewModelProviderFactory");
      return factory;
   }
}
