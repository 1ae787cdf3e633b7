/*
 * Click handler for a view that closes the AlertDialog it was constructed with, and does nothing
 * else.
 */
package com.cynetor.vnorderui.myorders;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

final class CloseDialogClickListener implements View.OnClickListener {
   final AlertDialog dialog;

   CloseDialogClickListener(AlertDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      AlertDialog dialog = this.dialog;
      dialog.dismiss();
   }
}
