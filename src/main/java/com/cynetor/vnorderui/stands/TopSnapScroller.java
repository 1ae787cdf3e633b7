/*
 * Smooth scroller holding a MenuFragment. getVerticalSnapPreference returns -1 (SNAP_TO_START), so
 * the target item's top aligns with the list's top.
 */
package com.cynetor.vnorderui.stands;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class TopSnapScroller extends LinearSmoothScroller {
   final MenuFragment menuFragment;

   @Override
   protected int getVerticalSnapPreference() {
      return -1;
   }

   TopSnapScroller(MenuFragment fragment, Context context) {
      super(context);
      this.menuFragment = fragment;
   }
}
