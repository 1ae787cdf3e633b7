/*
 * Saves the given seat and suspends until the save completes.
 */
package com.cynetor.vnorderui.orders

import seats.model.Seat

internal suspend fun CheckoutFragment.storeCapturedSeatMetadata(seat: Seat) {
    standsViewModel.saveSeat(seat).await()
}
