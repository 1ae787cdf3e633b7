/*
 * Dialog click listener that does nothing when called. Its one INSTANCE carries no state and can
 * be reused.
 */
package com.cynetor.vnorderui.orders.summary;

import android.content.DialogInterface;

final class NoOpDialogDismissListener implements DialogInterface.OnClickListener {
   public static final NoOpDialogDismissListener INSTANCE = new NoOpDialogDismissListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }
}
