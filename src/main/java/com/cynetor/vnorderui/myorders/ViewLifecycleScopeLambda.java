/*
 * Zero-argument Kotlin function object that builds a new LifecycleCoroutineScope from the
 * fragment's current view lifecycle owner each time it is invoked.
 */
package com.cynetor.vnorderui.myorders;

import androidx.lifecycle.LifecycleOwner;

import com.cynetor.vncoreui.LifecycleCoroutineScope;

// Creates a coroutine scope bound to the fragment's view lifecycle
final class ViewLifecycleScopeLambda extends kotlin.jvm.internal.Lambda<LifecycleCoroutineScope> implements kotlin.jvm.functions.Function0<LifecycleCoroutineScope> {
   final MyOrdersPageFragment fragment;

   ViewLifecycleScopeLambda(MyOrdersPageFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final LifecycleCoroutineScope invoke() {
      // Fragment.getViewLifecycleOwner throws IllegalStateException when the fragment has no view,
      // so invoke only while the view exists.
      LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
      return new LifecycleCoroutineScope(viewLifecycleOwner);
   }
}
