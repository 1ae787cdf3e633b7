/*
 * Smooth scroller tied to a StandCheckListener. Returning -1, which is SNAP_TO_START, aligns the
 * target item's top edge with the list's top.
 */
package com.cynetor.vnorderui.stands;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SnapToTopScroller extends LinearSmoothScroller {
   final StandCheckListener this$0;

   @Override
   protected int getVerticalSnapPreference() {
      return -1;
   }

   SnapToTopScroller(StandCheckListener listener, Context context) {
      super(context);
      this.this$0 = listener;
   }
}
