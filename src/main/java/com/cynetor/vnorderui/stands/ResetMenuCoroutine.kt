/*
 * Reloads the seat through the adapter's stands view model, then notifies the adapter listener
 * with a null seat.
 */
package com.cynetor.vnorderui.stands

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.menu.model.Menu
import seats.model.Seat

class ResetMenuCoroutine(
    private val menuStandId: String,
    private val seat: Seat?,
    private val menu: Menu,
    private val adapter: MenuAdapter,
    private val standMenu: Menu,
    private val position: Int,
) {
    suspend fun run() {
        adapter.standsViewModel.loadSeat().await()
        // The listener runs on the main dispatcher, and only after the seat load has been awaited.
        withContext(Dispatchers.Main) {
            adapter.adapterListener.shouldCheckSeat(null)
        }
    }
}
