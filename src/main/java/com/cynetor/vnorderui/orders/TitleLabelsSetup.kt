/*
 * Awaits the stands view model's seat load, then applies that seat to the checkout title label on
 * the main thread.
 */
package com.cynetor.vnorderui.orders

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TitleLabelsSetup(private val checkoutFragment: CheckoutFragment) {
    suspend fun run() {

        val seatResponse = checkoutFragment.mStandsViewModel.loadSeat()
        val actualSeatResponse = seatResponse.await()

        withContext(Dispatchers.Main) {
            TitleLabelUpdate(checkoutFragment, actualSeatResponse).run()
        }
    }
}
