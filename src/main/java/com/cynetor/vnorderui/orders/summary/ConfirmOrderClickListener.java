/*
 * Confirms a pending order from a dialog button. On click it passes the captured fragment and
 * order to OrderSummaryFragment.combineSimilarLineItemsBeforeCheckout, then closes the captured
 * dialog.
 */
package com.cynetor.vnorderui.orders.summary;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.cart.model.Order;

final class ConfirmOrderClickListener implements View.OnClickListener {
   final OrderSummaryFragment this$0;
   final Order $orderItem$inlined;
   final AlertDialog $dialog$inlined;

   ConfirmOrderClickListener(OrderSummaryFragment fragment, Order orderItem, AlertDialog dialog) {
      this.this$0 = fragment;
      this.$orderItem$inlined = orderItem;
      this.$dialog$inlined = dialog;
   }

   @Override
   public final void onClick(View it) {
      OrderSummaryFragment.combineSimilarLineItemsBeforeCheckout(this.this$0, this.$orderItem$inlined);
      // This runs only after the merge returns, so if the merge throws, the dialog stays open.
      this.$dialog$inlined.dismiss();
   }
}
