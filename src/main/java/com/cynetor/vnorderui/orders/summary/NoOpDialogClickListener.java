/*
 * Stateless dialog button listener that ignores every click. Use the shared INSTANCE rather than
 * new copies.
 */
package com.cynetor.vnorderui.orders.summary;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
   public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }
}
