/*
 * Dialog button listener with an empty onClick, exposed as one shared instance for buttons needing
 * no action.
 */
package com.cynetor.vnorderui.myorders;

import android.content.DialogInterface;

final class IgnoreDialogClickListener implements DialogInterface.OnClickListener {
   public static final IgnoreDialogClickListener instance = new IgnoreDialogClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }
}
