/*
 * Callback for a new quantity. The untyped invoke unboxes the Number argument, and the int
 * overload passes it with the captured fragment to OrderSummaryFragment.showMessage.
 */
package com.cynetor.vnorderui.orders.summary;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class QuantityChangeLambda extends Lambda implements Function1 {
   final OrderSummaryFragment this$0;

   QuantityChangeLambda(OrderSummaryFragment fragment) {
      super(1);
      this.this$0 = fragment;
   }

   @Override
   public Object invoke(Object quantity) {
      // An argument that is not a Number throws ClassCastException here.
      this.invoke(((Number)quantity).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(int newQuantity) {
      OrderSummaryFragment.showMessage(this.this$0, newQuantity);
   }
}
