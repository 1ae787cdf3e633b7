/*
 * Click callback bound to a StandsAdapter. Boxed position and view type are unboxed to ints, and
 * the position is handed to the adapter's onItemClick.
 */
package com.cynetor.vnorderui.stands;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ItemSelectedLambda extends Lambda implements Function2 {
   final StandsAdapter this$0;

   ItemSelectedLambda(StandsAdapter adapter) {
      super(2);
      this.this$0 = adapter;
   }

   @Override
   public Object invoke(Object position, Object viewType) {
      this.invoke(((Number)position).intValue(), ((Number)viewType).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(int position, int viewType) {
      this.this$0.onItemClick(position);
   }
}
