/*
 * Swaps the number picker for the no-pickup-times message.
 */
package com.cynetor.vnorderui.orders

import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import com.cynetor.vnorderui.R

fun TimePickerFragment.showNoPickupTimes() {
    (`_$_findCachedViewById`(R.id.noPickupTimesAvailable) as TextView).apply {
        visibility = View.VISIBLE
    }
    (`_$_findCachedViewById`(R.id.numberPicker) as NumberPicker).apply {
        // GONE also frees the picker's layout space, unlike INVISIBLE.
        visibility = View.GONE
    }
}
