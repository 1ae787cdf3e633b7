package com.cynetor.vnorderui.orders

import com.cynetor.vnorder.AppState
import ordering.Cart
import ordering.OrderCalculator
import ordering.OrderTotals
import types.OrderType
import kotlin.jvm.internal.Ref

internal fun calculateTotals(viewModel: CheckoutViewModel, cart: Cart?): OrderTotals {
	val order = AppState.currentOrder
	// zero the discount, tax, and service fee if the cart is empty
	if (cart?.entries?.size!! == 0) {
		order?.discountInCents = 0
		order?.taxInCents = 0
		order?.serviceFeeInCents = 0
	}
	// running subtotal, updated by the accumulator
	val subTotal = Ref.DoubleRef()

	val isExperience = cart.type == OrderType.EXPERIENCE.value
	cart?.entries?.forEach { cartEntry ->
		val venueDetails = viewModel.selectedPayment
		val venueName = venueDetails?.name ?: ""

		OrderCalculator.getDisplayModifierTotals(
			cartEntry = cartEntry,
			venueName = venueName,
			repeatCharge = isExperience,
			processChargesInDollars = viewModel.processChargesInDollars,
			isLoyaltyVisible = viewModel.isLoyaltyVisible,
			accumulator = SubtotalAccumulator(viewModel, isExperience, subTotal),
		)
	}

	return OrderTotals().apply {
		subtotal = subTotal.element
		// Entries with no quantity count as one item; a null cart gives zero.
		itemCount = cart?.entries?.sumOf { it.quantity ?: 1 } ?: 0
		tax = order?.taxInCents ?: 0

		if (order != null) {
			// Only the first applied adjustment counts as the discount, so 250 cents becomes 2.5.
			val orderAdjustmentInCents = order.adjustments?.firstOrNull { it.applied ?: false }?.amountInCents ?: 0
			discount = orderAdjustmentInCents / 100.0
			serviceFee = (order.serviceFeeInCents ?: 0) / 100.0
			// Adds the order's stored subtotal, converted from cents, to the cart subtotal already
			// in dollars.
			total = (order.subtotalInCents ?: 0) / 100.0 + (subtotal ?: 0.0)
			order.tipInCents?.let {
				tip = it / 100.0
			}
		}
	}
}
