/*
 * Loads today's selectable time slots for the selected stand and hands them to the dial. Cached
 * availability is reused unless it is null or empty. Today's key uses the device's default time
 * zone.
 */
package com.cynetor.vnorderui.orders

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal suspend fun TimePickerFragment.onViewCreatedCoroutine() {
    val date = Date()
    val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val todayDateKey = dateFormatter.format(date)

    val currentStand = standsViewModel.selectedStand
    var availability = timePickerViewModel.itemsByCategory
    if (availability.isNullOrEmpty()) {
        // This throws if no stand is selected and a fetch is needed.
        availability = timePickerViewModel.loadStandAvailability(currentStand!!)
    }

    val todayTimeSlots = if (availability != null && availability.containsKey(todayDateKey)) {
        // Slots with no menu UUIDs are dropped.
        availability[todayDateKey]?.filter { !it.menuUUIDs.isNullOrEmpty() }
    } else {
        null
    }

    if (todayTimeSlots.isNullOrEmpty()) {
        withContext(Dispatchers.Main) {
            showNoTimes()
        }
        return
    }

    // This is the dial's highest index, so three slots give 2.
    val timeSlotLength = todayTimeSlots.size - 1
    val timeSlotList = todayTimeSlots

    val timeslots = timeSlotList.map { ivl -> ivl.slot }
    // selectTimeSlot reads these as the dial's labels, so they must be set first.
    timePickerViewModel.setFilterTags(timeslots.toTypedArray())
    timePickerViewModel.setSelectedDate(date)

    withContext(Dispatchers.Main) {
        selectTimeSlot(timeSlotLength, timeSlotList)
    }
}
