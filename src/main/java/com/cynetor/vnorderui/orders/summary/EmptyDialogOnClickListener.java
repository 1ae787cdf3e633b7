/*
 * A no-op dialog button handler; its single shared INSTANCE serves wherever a listener is required
 * but nothing should happen.
 */
package com.cynetor.vnorderui.orders.summary;

import android.content.DialogInterface;

final class EmptyDialogOnClickListener implements DialogInterface.OnClickListener {
   public static final EmptyDialogOnClickListener INSTANCE = new EmptyDialogOnClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }
}
