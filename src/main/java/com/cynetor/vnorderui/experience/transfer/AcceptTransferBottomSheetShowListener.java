/*
 * Runs when the bottom sheet dialog appears. It finds the Material design_bottom_sheet container,
 * sets its peek height to the full display height and expands it, so the sheet opens at full size.
 */
package com.cynetor.vnorderui.experience.transfer;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

final class AcceptTransferBottomSheetShowListener implements DialogInterface.OnShowListener {
	final AcceptMarketplaceTransferDialogFragment fragment;
	final BottomSheetDialog dialog;

	@Override
	public final void onShow(DialogInterface dialogInterface) {
		FrameLayout layout = (FrameLayout)this.dialog.findViewById(R.id.design_bottom_sheet);
		// If the dialog has no view with that id, this throws NullPointerException here, before
		// any behavior is touched.
		if(layout == null) {
			Intrinsics.throwNpe();
		}

		android.widget.FrameLayout bottomSheet = layout;
		View bottomSheetView = (View)bottomSheet;
		BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetView);
		Resources resources = fragment.getResources();
		Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
		// Peek height is set to the display height in pixels, for example 2340 on a 1080x2340
		// screen, so even the collapsed state is as tall as the screen.
		behavior.setPeekHeight(resources.getDisplayMetrics().heightPixels);
		behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		// Requests a new layout pass so the new peek height and state apply to the sheet that is
		// already showing.
		bottomSheet.requestLayout();
	}

	AcceptTransferBottomSheetShowListener(AcceptMarketplaceTransferDialogFragment fragment, BottomSheetDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}
}
