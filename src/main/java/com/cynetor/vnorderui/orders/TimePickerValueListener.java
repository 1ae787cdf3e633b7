/*
 * Forwards each value change of a NumberPicker to TimePickerFragment's handleTimeResponse, passing
 * the new value and ignoring the old one. It reaches the fragment through the stored wrapper.
 */
package com.cynetor.vnorderui.orders;

import android.widget.NumberPicker;

final class TimePickerValueListener implements NumberPicker.OnValueChangeListener {
    final TimePickerSlotSelectionCoroutine wrapper;

    @Override
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        TimePickerFragment.access$handleTimeResponse(wrapper.this$0.this$0, i2);
    }

    TimePickerValueListener(TimePickerSlotSelectionCoroutine timePickerSlotSelectionCoroutine) {
        this.wrapper = timePickerSlotSelectionCoroutine;
    }
}
