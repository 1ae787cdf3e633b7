/*
 * Runs when a metadata manager fragment's dialog appears. It finds the Material bottom-sheet
 * container inside that dialog and sets its behavior so the sheet opens fully expanded and can be
 * dismissed. If the fragment has no dialog or the container is missing, nothing changes.
 */
package com.cynetor.vnorderui.experience;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    final MetadataManagerFragment fragment;

    BottomSheetShowListener(MetadataManagerFragment metadataManagerFragment) {
        this.fragment = metadataManagerFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Dialog dialog = this.fragment.getDialog();
        // The lookup uses the Material library's own design_bottom_sheet id, not an app resource
        // id.
        View findViewById = dialog != null ? dialog.findViewById(R.id.design_bottom_sheet) : null;
        if (findViewById != null) {
            BottomSheetBehavior from = BottomSheetBehavior.from(findViewById);
            // With collapsing skipped, a drag down hides the sheet.
            from.setState(BottomSheetBehavior.STATE_EXPANDED);
            from.setSkipCollapsed(true);
            from.setHideable(true);
        }
    }
}
