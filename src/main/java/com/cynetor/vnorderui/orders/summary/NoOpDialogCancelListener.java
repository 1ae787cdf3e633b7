/*
 * Dialog button listener whose click does nothing. The single shared INSTANCE holds no state.
 */
package com.cynetor.vnorderui.orders.summary;

import android.content.DialogInterface;

final class NoOpDialogCancelListener implements DialogInterface.OnClickListener {
   public static final NoOpDialogCancelListener INSTANCE = new NoOpDialogCancelListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }
}
