/*
 * Starts the accept-transfer work on click. It shows the progress bar, disables the accept button
 * and launches AcceptTransferCoroutine in the fragment's coroutine scope. The coroutine is given
 * this listener, which holds the transfer data, the fragment and the view model.
 */
package com.cynetor.vnorderui.experience.transfer;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.cynetor.vnorderui.myorders.MyOrdersViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AcceptTransferSubmitClickListener implements View.OnClickListener {
	final AcceptMarketplaceTransferDialogFragment.Data data;
	final AcceptMarketplaceTransferDialogFragment fragment;
	final MyOrdersViewModel viewModel;

	@Override
	public final void onClick(View it) {
		// Both views come from the fragment's binding, so this must run while the fragment's view
		// exists.
		ProgressBar progressBar = AcceptMarketplaceTransferDialogFragment.access$getBinding$p(this.fragment).progressBar;
		Intrinsics.checkExpressionValueIsNotNull(progressBar, "binding.progressBar");
		progressBar.setVisibility(View.VISIBLE);
		Button acceptButton = AcceptMarketplaceTransferDialogFragment.access$getBinding$p(this.fragment).acceptButton;
		Intrinsics.checkExpressionValueIsNotNull(acceptButton, "binding.acceptButton");
		// The button is disabled before the launch, so a second tap while the request is running
		// cannot start another coroutine from this button.
		acceptButton.setEnabled(false);
		// EmptyCoroutineContext adds nothing to the scope's own context, and
		// CoroutineStart.DEFAULT schedules the body right away. The null continuation marks a
		// fresh coroutine body.
		BuildersKt.launch(AcceptMarketplaceTransferDialogFragment.access$getCoroutineScope$p(this.fragment), (CoroutineContext)EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2)(new AcceptTransferCoroutine(this, (Continuation)null)));
	}

	AcceptTransferSubmitClickListener(AcceptMarketplaceTransferDialogFragment.Data data, AcceptMarketplaceTransferDialogFragment fragment, MyOrdersViewModel viewModel) {
		this.data = data;
		this.fragment = fragment;
		this.viewModel = viewModel;
	}
}
