/*
 * Click listener for the cancel control. Its only action is dismissing the accept-transfer dialog
 * fragment, and it does not invoke the fragment's callback itself.
 */
package com.cynetor.vnorderui.experience.transfer;

import android.view.View;

import com.cynetor.vnorderui.myorders.MyOrdersViewModel;

final class AcceptTransferCancelClickListener implements View.OnClickListener {
	final AcceptMarketplaceTransferDialogFragment fragment;
	final MyOrdersViewModel viewModel;

	@Override
	public final void onClick(View it) {
		this.fragment.dismiss();
	}

	AcceptTransferCancelClickListener(AcceptMarketplaceTransferDialogFragment fragment, MyOrdersViewModel viewModel) {
		this.fragment = fragment;
		this.viewModel = viewModel;
	}
}
