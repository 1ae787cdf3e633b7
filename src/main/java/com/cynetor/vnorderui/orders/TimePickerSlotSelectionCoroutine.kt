package com.cynetor.vnorderui.orders

import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import app.menu.model.TimeSlot
import com.cynetor.vnorderui.R

/**
 * Function that populates the NumberPicker (dial) with correct values and disables unnecessary
 * views on dialog open.
 *
 * @param timeSlotLength: the highest selectable index of the dial
 * @param timeSlotList: the list of available times to choose
 */
internal fun TimePickerFragment.selectTimeSlot(
    timeSlotLength: Int,
    timeSlotList: List<TimeSlot>,
) {
    // Keeps the picker's text field from taking focus, so a value cannot be typed in.
    requireView().findViewById<NumberPicker>(R.id.numberPicker).descendantFocusability =
        NumberPicker.FOCUS_BLOCK_DESCENDANTS

    requireView().findViewById<NumberPicker>(R.id.numberPicker).minValue = 0
    // This is an index, not a count: five slots give timeSlotLength 4 and values 0..4.
    requireView().findViewById<NumberPicker>(R.id.numberPicker).maxValue = timeSlotLength
    requireView().findViewById<NumberPicker>(R.id.numberPicker).wrapSelectorWheel = false

    requireView().findViewById<NumberPicker>(R.id.numberPicker).getChildAt(0)?.apply {
        this.visibility = View.INVISIBLE
    }

    // Get the time selected and try to match it with one of the options; if none matched then
    // set the default index as 0 (first element in the time choose array)
    val filterTag = timePickerViewModel.selectedTime
    if (!filterTag.isNullOrEmpty()) {
        var indexOfTimeChanged = timeSlotList.indexOfFirst { timeSlot ->
            timeSlot.slot == filterTag
        }
        // indexOfFirst returns -1 when no displayTime matches, so an unmatched selection falls
        // back to the first slot.
        if (indexOfTimeChanged < 0) {
            indexOfTimeChanged = 0
        }

        requireView().findViewById<NumberPicker>(R.id.numberPicker).value =
            indexOfTimeChanged
        selectedTimeIndex = indexOfTimeChanged
    } else {
        selectedTimeIndex = 0
    }

    // NumberPicker needs at least maxValue - minValue + 1 displayed values; filterTags comes from
    // the same slot list.
    requireView().findViewById<NumberPicker>(R.id.numberPicker).displayedValues =
        timePickerViewModel.filterTags
    requireView().findViewById<NumberPicker>(R.id.numberPicker).setOnValueChangedListener { _, _, newVal ->
        // gets selected item
        selectedTimeIndex = newVal
    }

    // The cast assumes the picker's first child is an EditText and throws otherwise.
    val timePickerChild = requireView().findViewById<NumberPicker>(R.id.numberPicker).getChildAt(0) as EditText
    timePickerChild.visibility = View.GONE
}
