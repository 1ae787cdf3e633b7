package com.cynetor.vnorderui.stands

private fun StandsViewModel.deleteSeatCoroutine(): Any? {
    // The selection is cleared first, so it stays cleared even if deleteSeat throws.
    setSelectedSeat(null)
    return seatRepository.deleteSeat()
}
