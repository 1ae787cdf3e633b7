/*
 * View click handler that closes the AlertDialog passed to its constructor; it holds no other
 * state.
 */
package com.cynetor.vnorderui.myorders;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

final class DismissDialogClickListener implements View.OnClickListener {
   final AlertDialog dialog;

   DismissDialogClickListener(AlertDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      AlertDialog dialog = this.dialog;
      dialog.dismiss();
   }
}
