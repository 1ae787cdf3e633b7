/*
 * Dialog button listener with an empty onClick; its shared instance serves as the OK action on the
 * transfers error alert.
 */
package com.cynetor.vnorderui.myorders.transfer;

import android.content.DialogInterface;

final class NoOpTransferDialogClickListener implements DialogInterface.OnClickListener {
   public static final NoOpTransferDialogClickListener instance = new NoOpTransferDialogClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }
}
