/*
 * On a dialog button press, whichever button it is, asks the fragment's view model to cancel
 * orderId and passes success and failure callbacks that reach the fragment through this listener.
 */
package com.cynetor.vnorderui.orders.summary;

import android.content.DialogInterface;

final class CancelOrderClickListener implements DialogInterface.OnClickListener {
   final OrderSummaryFragment fragment;
   final String orderId;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // With no activity attached, no cancel request is sent and no callbacks are made.
      if (this.fragment.getActivity() != null) {
         this.fragment.getViewModel().cancelOrder(this.orderId, new CancelSuccessCallback(this), new CancelFailureCallback(this));
      }

   }

   CancelOrderClickListener(OrderSummaryFragment fragment, String orderId) {
      this.fragment = fragment;
      this.orderId = orderId;
   }
}
