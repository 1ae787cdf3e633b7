/*
 * Click handler that starts the order-again flow on the fragment for one order, then closes the
 * dialog it was built with.
 */
package com.cynetor.vnorderui.myorders;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import orders.Order;

final class ConfirmOrderClickListener implements View.OnClickListener {
   final AlertDialog dialog;
   final MyOrdersPageFragment fragment;
   final Order order;

   ConfirmOrderClickListener(MyOrdersPageFragment fragment, Order order, AlertDialog dialog) {
      this.fragment = fragment;
      this.order = order;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // The flow starts first, and the dialog is dismissed only after this static helper returns.
      MyOrdersPageFragment.startOrderAgainFlow(this.fragment, this.order);
      AlertDialog dialog = this.dialog;
      dialog.dismiss();
   }
}
