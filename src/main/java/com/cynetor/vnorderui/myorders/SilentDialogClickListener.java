/*
 * Dialog button listener whose onClick has no body, offered as a single shared instance for
 * do-nothing buttons.
 */
package com.cynetor.vnorderui.myorders;

import android.content.DialogInterface;

final class SilentDialogClickListener implements DialogInterface.OnClickListener {
   public static final SilentDialogClickListener instance = new SilentDialogClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }
}
