/*
 * View click handler that forwards a tap to the transfers page fragment to open the transfer item
 * bound at construction; the clicked view itself is ignored, so each item needs its own listener.
 */
package com.cynetor.vnorderui.myorders.transfer;

import android.view.View;

final class TransferItemClickListener implements View.OnClickListener {
    final MyTransfersPageFragment fragment;
    final ListItems.Item transfer;

    TransferItemClickListener(MyTransfersPageFragment myTransfersPageFragment,
                              ListItems.Item item) {
        this.fragment = myTransfersPageFragment;
        this.transfer = item;
    }

    @Override
    public final void onClick(View view) {
        fragment.openTransfer(transfer);
    }
}
