/*
 * View click handler that hands the transfer item bound at construction to the awarded experiences
 * fragment's handleTransferAction on each tap; the clicked view is ignored, so each item needs its
 * own listener.
 */
package com.cynetor.vnorderui.orders;

import android.view.View;

import com.cynetor.vnorderui.myorders.transfer.ListItems;

final class TransferActionClickListener implements View.OnClickListener {
    final TransferredAwardedExperiencesFragment fragment;
    final ListItems.Item transfer;

    TransferActionClickListener(TransferredAwardedExperiencesFragment transferredAwardedExperiencesFragment,
                                ListItems.Item item) {
        this.fragment = transferredAwardedExperiencesFragment;
        this.transfer = item;
    }

    @Override
    public final void onClick(View view) {
        TransferredAwardedExperiencesFragment.handleTransferAction(fragment, transfer);
    }
}
