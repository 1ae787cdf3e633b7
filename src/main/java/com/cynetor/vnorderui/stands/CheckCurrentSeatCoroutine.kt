/*
 * Loads the saved seat into the shared reference and, on the main thread, sends the menu screen to
 * seat metadata when there is no seat or the seat belongs to another stand.
 */
package com.cynetor.vnorderui.stands

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import seats.model.Seat

/**
 * Coroutine: Check if current seat belongs to new stand.
 */
internal suspend fun checkCurrentSeatCoroutine(
    menuFragment: MenuFragment,
    standId: String,
    currentSeat: Ref.ObjectRef<Seat?>
) {
    currentSeat.element = menuFragment.standsViewModel.loadSeat().await()
    val seat = currentSeat.element
    if (seat != null) {
        if (seat.standId != standId) {
            // Clearing the reference tells the caller that the seat does not apply.
            currentSeat.element = null
            withContext(Dispatchers.Main) {
                navigateToSeatMetadataFromRun(menuFragment)
            }
        }
    } else {
        withContext(Dispatchers.Main) {
            navigateToSeatMetadataFallback(menuFragment)
        }
    }
}
