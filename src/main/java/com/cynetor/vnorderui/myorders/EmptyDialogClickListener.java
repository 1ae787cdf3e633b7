/*
 * Dialog button listener whose onClick does nothing; use the shared instance where a listener is
 * required.
 */
package com.cynetor.vnorderui.myorders;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
   public static final EmptyDialogClickListener instance = new EmptyDialogClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }
}
