/*
 * Receives a failure message from the view model's cancel-order call, logs it at error level under
 * the tag OrderSummaryFragment, then hands it to OrderSummaryFragment.handleCancelFailure with the
 * listener's fragment.
 */
package com.cynetor.vnorderui.orders.summary;

import android.util.Log;

final class CancelFailureCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   final CancelOrderClickListener listener;

   @Override
   public Object invoke(Object message) {
      // A non-String argument throws ClassCastException here, before anything is logged.
      this.invoke((String)message);
      return kotlin.Unit.INSTANCE;
   }

   public final void invoke(String message) {
      Log.e("OrderSummaryFragment", "Cancel failure: " + message);
      OrderSummaryFragment.handleCancelFailure(this.listener.fragment, message);
   }

   CancelFailureCallback(CancelOrderClickListener listener) {
      super(1);
      this.listener = listener;
   }
}
