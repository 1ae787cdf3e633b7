/*
 * Does nothing when a dialog button is pressed; the shared INSTANCE fills a listener slot when no
 * action should follow.
 */
package com.cynetor.vnorderui.orders.summary;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
   public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }
}
