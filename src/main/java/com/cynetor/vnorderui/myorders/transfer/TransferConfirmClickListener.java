/*
 * Dialog button handler that asks the transfers page fragment to confirm the transfer item
 * captured when the listener was built.
 */
package com.cynetor.vnorderui.myorders.transfer;

import android.content.DialogInterface;

final class TransferConfirmClickListener implements DialogInterface.OnClickListener {
    final MyTransfersPageFragment fragment;
    final ListItems.Item transfer;

    TransferConfirmClickListener(MyTransfersPageFragment myTransfersPageFragment,
                                 ListItems.Item item) {
        this.fragment = myTransfersPageFragment;
        this.transfer = item;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is ignored, so this confirms whichever dialog button the listener is
        // attached to.
        fragment.confirmTransfer(transfer);
    }
}
