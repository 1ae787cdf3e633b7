/*
 * Expands the modifier picker's bottom sheet once its dialog is shown. It finds the Material
 * design_bottom_sheet view in the fragment's dialog and adjusts that view's BottomSheetBehavior.
 */
package com.cynetor.vnorderui.stands;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

final class ModifierSheetShowListener implements DialogInterface.OnShowListener {
   final ModifierPickerFragment this$0;

   ModifierSheetShowListener(ModifierPickerFragment fragment) {
      this.this$0 = fragment;
   }

   @Override
   public final void onShow(DialogInterface dialogInterface) {
      Dialog dialog = this.this$0.getDialog();
      View bottomSheet;
      if (dialog != null) {
         bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
      } else {
         bottomSheet = null;
      }

      // If the dialog or the sheet view is missing, nothing is changed.
      if (bottomSheet != null) {
         BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
         behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
         // With collapsed skipped and hiding allowed, dragging the sheet down hides it rather than
         // stopping at the peek height.
         behavior.setSkipCollapsed(true);
         behavior.setHideable(true);
      }

   }
}
