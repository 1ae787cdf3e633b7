/*
 * On click, passes the picker's current value to the fragment's number-picked callback, if one is
 * set, then dismisses the fragment.
 */
package com.cynetor.vncoreui.ui;

import android.view.View;
import android.widget.NumberPicker;

import kotlin.jvm.functions.Function1;

import databinding.NumberPickerBinding;

final class NumberPickerConfirmListener implements View.OnClickListener {
    final NumberPickerBottomSheetDialogFragment fragment;

    final NumberPickerBinding binding;

    @Override
    public final void onClick(View view) {
        Function1 onPickedListener = NumberPickerBottomSheetDialogFragment.getNumberPickedListener(this.fragment);
        // A missing callback drops the value, but the sheet still closes because dismiss runs
        // outside this check.
        if (onPickedListener != null) {
            NumberPicker numberPicker = this.binding.numberPicker;
            onPickedListener.invoke(numberPicker.getValue());
        }
        this.fragment.dismiss();
    }

    NumberPickerConfirmListener(NumberPickerBottomSheetDialogFragment numberPickerBottomSheetDialogFragment, NumberPickerBinding numberPickerBinding) {
        this.fragment = numberPickerBottomSheetDialogFragment;
        this.binding = numberPickerBinding;
    }
}
