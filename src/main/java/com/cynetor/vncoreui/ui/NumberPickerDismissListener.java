/*
 * Dismisses the given fragment on click without reading the picker or calling any number-picked
 * callback, so a value chosen before this click is not reported.
 */
package com.cynetor.vncoreui.ui;

import android.view.View;

import databinding.NumberPickerBinding;

final class NumberPickerDismissListener implements View.OnClickListener {
    final NumberPickerBottomSheetDialogFragment fragment;

    final NumberPickerBinding binding;

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }

    NumberPickerDismissListener(NumberPickerBottomSheetDialogFragment numberPickerBottomSheetDialogFragment, NumberPickerBinding numberPickerBinding) {
        this.fragment = numberPickerBottomSheetDialogFragment;
        this.binding = numberPickerBinding;
    }
}
