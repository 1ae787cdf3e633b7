package com.cynetor.vnorderui.orders

import seats.model.Seat

/** A screen that takes the delivery seat the seat picker (DeliveryMetadataFragment) captured. */
interface DeliveryMetadataDelegate : TipSelectionListener {
    /** The seat to check before ordering (screens that check none leave this as it is). */
    fun shouldCheckSeat(seat: Seat?) {}
    fun storeCapturedSeatMetadata(seat: Seat)

    /** The picker hands its seat over through the listener it is registered as. */
    override fun onTipSelected(seat: Seat) = storeCapturedSeatMetadata(seat)
}
