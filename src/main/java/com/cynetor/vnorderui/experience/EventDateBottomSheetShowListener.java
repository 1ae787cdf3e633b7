/*
 * Once the event-date fragment's dialog is shown, finds its Material bottom-sheet container and
 * makes the sheet open fully expanded, hideable, and without a collapsed resting state.
 */
package com.cynetor.vnorderui.experience;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

final class EventDateBottomSheetShowListener implements DialogInterface.OnShowListener {
    final ExperienceEventDateFragment fragment;

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        View view;
        // getDialog can return null, and findViewById returns null when no design_bottom_sheet
        // view exists, so the sheet's behaviour is changed only when that container is found.
        Dialog dialog = this.fragment.getDialog();
        if (dialog != null) {
            view = dialog.findViewById(R.id.design_bottom_sheet);
        } else {
            view = null;
        }
        if (view != null) {
            // BottomSheetBehavior.from throws if the view's layout params carry no
            // BottomSheetBehavior.
            BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
            // Skipping the collapsed state means a drag down hides the sheet
            // rather than stopping half way.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
            behavior.setHideable(true);
        }
    }

    EventDateBottomSheetShowListener(ExperienceEventDateFragment experienceEventDateFragment) {
        this.fragment = experienceEventDateFragment;
    }
}
