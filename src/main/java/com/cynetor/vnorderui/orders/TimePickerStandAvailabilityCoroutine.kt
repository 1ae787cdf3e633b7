/*
 * Fetches a stand's time slots, stores them in the view model and returns the stored map.
 */
package com.cynetor.vnorderui.orders

import app.menu.model.Stand
import app.menu.model.TimeSlot

internal suspend fun TimePickerViewModel.loadStandAvailability(stand: Stand): Map<String, List<TimeSlot>>? {
    val availability = repository.getItemsByCategory(stand).await()
    setItemsByCategory(availability)
    return itemsByCategory
}
