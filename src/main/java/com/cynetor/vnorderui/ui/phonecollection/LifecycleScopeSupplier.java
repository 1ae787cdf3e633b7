/*
 * Each invoke builds a fresh LifecycleCoroutineScope tied to the fragment's view lifecycle, not to
 * the fragment's own lifecycle.
 */
package com.cynetor.vnorderui.ui.phonecollection;

import androidx.lifecycle.LifecycleOwner;

import com.cynetor.vncoreui.LifecycleCoroutineScope;

final class LifecycleScopeSupplier extends kotlin.jvm.internal.Lambda<LifecycleCoroutineScope> implements kotlin.jvm.functions.Function0<LifecycleCoroutineScope> {

   final PhoneNumberCollectionFragment fragment;

   @Override
   public final LifecycleCoroutineScope invoke() {
      // The owner is read when invoke runs. Under androidx this throws while the fragment has no
      // view, so invoke must not run before the view exists.
      LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(viewLifecycleOwner, "viewLifecycleOwner");
      return new LifecycleCoroutineScope(viewLifecycleOwner);
   }

   LifecycleScopeSupplier(PhoneNumberCollectionFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
