/*
 * Fixes whether an AppBarLayout may be dragged by touch. canDrag returns the flag given at
 * construction, so false blocks drags that start on the bar itself.
 */
package com.cynetor.vnorderui.stands;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

public final class AppBarDragCallback extends AppBarLayout.Behavior.DragCallback {
   final boolean enabled;

   @Override
   public boolean canDrag(AppBarLayout appBarLayout) {
      Intrinsics.checkParameterIsNotNull(appBarLayout, "appBarLayout");
      return this.enabled;
   }

   AppBarDragCallback(boolean enabled) {
      this.enabled = enabled;
   }
}
