package com.cynetor.vnorderui.orders

import seats.model.Seat

/**
 * A screen that takes the seat picked in DeliveryMetadataFragment (the menu or the checkout). It
 * is the stands view model's delivery delegate, which the picker calls as a TipSelectionListener.
 */
interface DeliveryMetadataDelegate : TipSelectionListener {
    fun storeCapturedSeatMetadata(seat: Seat)

    override fun onTipSelected(seat: Seat) = storeCapturedSeatMetadata(seat)
}
