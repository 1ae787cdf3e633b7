/*
 * Dialog button listener that ignores every click; the shared instance avoids allocating a new
 * listener each time.
 */
package com.cynetor.vnorderui.myorders;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
   public static final NoOpDialogClickListener instance = new NoOpDialogClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }
}
