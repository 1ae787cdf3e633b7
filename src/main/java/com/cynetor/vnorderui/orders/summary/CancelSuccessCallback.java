/*
 * Takes no arguments; when the view model calls it as the success callback of a cancel, it calls
 * OrderSummaryFragment.handleCancelSuccess with the fragment held by the creating
 * CancelOrderClickListener.
 */
package com.cynetor.vnorderui.orders.summary;

final class CancelSuccessCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   final CancelOrderClickListener listener;

   @Override
   public Object invoke() {
      this.handleCancelSuccess();
      return kotlin.Unit.INSTANCE;
   }

   public final void handleCancelSuccess() {
      OrderSummaryFragment.handleCancelSuccess(this.listener.fragment);
   }

   CancelSuccessCallback(CancelOrderClickListener listener) {
      super(0);
      this.listener = listener;
   }
}
