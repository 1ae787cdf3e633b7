/*
 * A zero-argument function that always returns the fragment it was constructed with, so the
 * fragment can be passed wherever a Function0 producer is expected.
 */
package com.cynetor.vnorderui.ui.phonecollection;

import androidx.fragment.app.Fragment;

public final class FragmentSupplier extends kotlin.jvm.internal.Lambda<Fragment> implements kotlin.jvm.functions.Function0<Fragment> {

   final Fragment fragment;

   @Override
   public final Fragment invoke() {
      return fragment;
   }

   public FragmentSupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
