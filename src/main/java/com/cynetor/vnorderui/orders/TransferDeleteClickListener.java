/*
 * Dialog button handler that deletes the bound transfer item through the fragment's deleteTransfer
 * when clicked.
 */
package com.cynetor.vnorderui.orders;

import android.content.DialogInterface;

import com.cynetor.vnorderui.myorders.transfer.ListItems;

final class TransferDeleteClickListener implements DialogInterface.OnClickListener {
    final TransferredAwardedExperiencesFragment fragment;
    final ListItems.Item transfer;

    TransferDeleteClickListener(TransferredAwardedExperiencesFragment transferredAwardedExperiencesFragment,
                                ListItems.Item item) {
        this.fragment = transferredAwardedExperiencesFragment;
        this.transfer = item;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index is ignored, so this must be attached only to the button that confirms
        // deletion; the dialog itself is not touched here.
        TransferredAwardedExperiencesFragment.deleteTransfer(fragment, transfer);
    }
}
