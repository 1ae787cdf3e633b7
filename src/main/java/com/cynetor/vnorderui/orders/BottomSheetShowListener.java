/*
 * On dialog show, finds the Material bottom sheet view inside the add-to-cart fragment's dialog
 * and adjusts its BottomSheetBehavior; the dialog argument to onShow is not used, the fragment's
 * own dialog is read instead.
 */
package com.cynetor.vnorderui.orders;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    final AddToCartFragment fragment;

    @Override
    public final void onShow(DialogInterface dialog) {
        Dialog fragmentDialog = this.fragment.getDialog();
        View bottomSheet;
        // A null dialog or a dialog without the design_bottom_sheet view makes onShow do nothing.
        if (fragmentDialog != null) {
            bottomSheet = fragmentDialog.findViewById(R.id.design_bottom_sheet);
        } else {
            bottomSheet = null;
        }

        if (bottomSheet != null) {
            // Open the sheet fully expanded and let it hide without collapsing first
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior.setSkipCollapsed(true);
            // Skipping the collapsed state only takes effect when the sheet is hideable, so this
            // call is needed for the line above to matter.
            bottomSheetBehavior.setHideable(true);
        }

    }

    BottomSheetShowListener(AddToCartFragment fragment) {
        this.fragment = fragment;
    }
}
