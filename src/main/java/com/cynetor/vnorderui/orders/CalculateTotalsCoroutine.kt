package com.cynetor.vnorderui.orders

import com.cynetor.vnorder.AppState
import app.cart.model.Cart
import app.cart.model.ModifierTotalsKt as OrderCalculator
import model.OrderTotals
import app.order.model.OrderType
import kotlin.jvm.internal.Ref

internal fun calculateTotals(viewModel: CheckoutViewModel, cart: Cart?): OrderTotals {
	val order = AppState.INSTANCE.orderTotal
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
			cartEntry,
			venueName,
			isExperience,
			viewModel.promoCodeVisible,
			viewModel.loyaltyVisible,
			SubtotalAccumulator(viewModel, isExperience, subTotal),
		)
	}

	return OrderTotals().apply {
		subtotal = subTotal.element
		// Entries with no quantity count as one item; a null cart gives zero.
		itemCount = cart?.entries?.sumOf { it.quantity ?: 1 } ?: 0
		tax = (order?.taxInCents ?: 0) / 100.0

		if (order != null) {
			// Only the first applied adjustment counts as the discount, else the order total's discount, so 250 cents becomes 2.5.
			val orderAdjustmentInCents = order.adjustments?.firstOrNull { it.applied ?: false }?.amountInCents ?: order.discountInCents ?: 0
			discount = orderAdjustmentInCents / 100.0
			serviceFee = (order.serviceFeeInCents ?: 0) / 100.0
			// The order total's own total (items, tax, fees and adjustments), converted from
			// cents.
			total = (order.totalAmountInCents ?: 0) / 100.0
			order.tipInCents?.let {
				tip = it / 100.0
			}
		}
	}
}
