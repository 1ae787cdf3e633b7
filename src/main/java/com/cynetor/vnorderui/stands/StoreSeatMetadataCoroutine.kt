package com.cynetor.vnorderui.stands

import seats.model.Seat

/**
 * Coroutine that stores the captured seat metadata.
 *
 * @param menuFragment a [MenuFragment]
 * @param seat a [Seat]
 */
class StoreSeatMetadataCoroutine(private val menuFragment: MenuFragment, private val seat: Seat) {

    /**
     * Store the seat, then resume any pending item click.
     */
    suspend fun run() {
        // Both flags are set before the await, so they hold while selection is pending.
        menuFragment.hasCheckedSeat = true
        menuFragment.menuAdapter?.updateHasCheckedSeat(true)
        menuFragment.standsViewModel.selectSeat(seat).await()
        menuFragment.standsViewModel.selectedSeat = seat
        menuFragment.menuItemTappedPosition?.let { menuFragment.menuAdapter?.onItemClick(it) }
        // Cleared after the replay so a stored click fires at most once.
        menuFragment.menuItemTappedPosition = null
    }
}
