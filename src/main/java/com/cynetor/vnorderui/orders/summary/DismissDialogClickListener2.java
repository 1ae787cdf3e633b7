/*
 * Click handler that dismisses the AlertDialog it was built with; the clicked view is ignored, so
 * any view using it closes that dialog.
 */
package com.cynetor.vnorderui.orders.summary;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

final class DismissDialogClickListener2 implements View.OnClickListener {
   final AlertDialog dialog;

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }

   DismissDialogClickListener2(AlertDialog dialog) {
      this.dialog = dialog;
   }
}
