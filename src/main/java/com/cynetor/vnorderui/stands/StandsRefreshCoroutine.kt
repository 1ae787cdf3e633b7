/*
 * Awaits the stands view model's seat load and stores the result as the selected seat.
 */
package com.cynetor.vnorderui.stands

internal class StandsRefreshCoroutine(private val handler: StandSelectionHandler, private val position:Int) {
    suspend operator fun invoke()
    {
        handler.standsViewModel.setSelectedSeat(handler.standsViewModel.loadSeat().await())
    }
}
