/*
 * Closes the captured AlertDialog on click. The clicked view is ignored, so one instance works for
 * any button of that dialog.
 */
package com.cynetor.vnorderui.orders.summary;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

final class DismissDialogClickListener3 implements View.OnClickListener {
   final AlertDialog dialog$inlined;

   DismissDialogClickListener3(AlertDialog dialog) {
      this.dialog$inlined = dialog;
   }

   @Override
   public final void onClick(View it) {
      this.dialog$inlined.dismiss();
   }
}
