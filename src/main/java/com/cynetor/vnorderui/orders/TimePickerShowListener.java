/*
 * Runs when TimePickerFragment's dialog appears and adjusts the behaviour of its Material
 * design_bottom_sheet view.
 */
package com.cynetor.vnorderui.orders;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

final class TimePickerShowListener implements DialogInterface.OnShowListener {
    final TimePickerFragment fragment;

    // Opens the bottom sheet fully expanded, skipping the collapsed state.
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        View view;
        Dialog dialog = fragment.getDialog();
        // A missing dialog or a missing sheet view leaves the behaviour untouched.
        if (dialog != null) {
            view = dialog.findViewById(R.id.design_bottom_sheet);
        } else {
            view = null;
        }
        if (view != null) {
            BottomSheetBehavior from = BottomSheetBehavior.from(view);
            from.setState(BottomSheetBehavior.STATE_EXPANDED);
            from.setSkipCollapsed(true);
            // Because the sheet is hideable and collapse is skipped, a downward drag hides the
            // sheet directly instead of stopping at a peek height.
            from.setHideable(true);
        }
    }

    TimePickerShowListener(TimePickerFragment timePickerFragment) {
        this.fragment = timePickerFragment;
    }
}
