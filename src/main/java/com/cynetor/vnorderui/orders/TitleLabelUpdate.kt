/*
 * Sets the checkout view model's title label to the seat's display string, formatted with the
 * fragment's activity.
 */
package com.cynetor.vnorderui.orders

import seats.model.Seat

class TitleLabelUpdate(private val checkoutFragment: CheckoutFragment, private val seat: Seat) {
    fun run() {
        checkoutFragment.checkoutViewModel.titleLabel().value = seat.toDisplayString(
            checkoutFragment.requireActivity()
        )
    }
}
