package com.cynetor.vnorderui.stands

import seats.model.Seat

/**
 * Coroutine helper that clears all existing seats from the seat
 * repository, inserts the given [seat], and pushes it into the
 * active stands view model.
 */
internal class InsertSeatTask(
    private val viewModel: StandsViewModel,
    private val seat: Seat,
) {
    /** Runs the insert-and-sync. */
    suspend operator fun invoke() {
        // Clearing first leaves this seat as the only stored one.
        viewModel.seatRepository.deleteAllSeats().await()
        viewModel.seatRepository.insertSeat(seat).await()
        // This is reached only if both writes succeed.
        viewModel.setSelectedSeat(seat)
    }
}
