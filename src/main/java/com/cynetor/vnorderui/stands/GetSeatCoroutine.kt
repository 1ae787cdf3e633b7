/*
 * Fetches the stored seat, marks it as selected, and returns it.
 */
package com.cynetor.vnorderui.stands

import seats.model.Seat

internal suspend fun StandsViewModel.getSeatCoroutine(): Seat {
    return seatRepository.getSeat().await().also { setSelectedSeat(it) }
}
