package com.cynetor.vnorderui.orders

/** Told the pickup time chosen in TimePickerFragment, as the text to show. */
interface TimePickerDelegate {
    fun setPickupTimeText(text: String)
}
