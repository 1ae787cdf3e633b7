/*
 * Clears the selected seat, then deletes all stored seats and returns the repository's result.
 */
package com.cynetor.vnorderui.stands

internal fun StandsViewModel.deleteSeatCoroutine(): Any? {
    setSelectedSeat(null)
    return seatRepository.deleteAllSeats()
}
