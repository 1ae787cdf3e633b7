package com.cynetor.vnorderui.orders

import app.cart.model.CartEntryDisplayItem
import kotlin.jvm.internal.Ref

/** Adds each cart line's total (dollars, its modifiers included) to the checkout's running subtotal. */
internal class SubtotalAccumulator(
    private val viewModel: CheckoutViewModel,
    private val isExperience: Boolean,
    private val subTotal: Ref.DoubleRef,
) : (CartEntryDisplayItem) -> Unit {
    override fun invoke(line: CartEntryDisplayItem) {
        subTotal.element += line.totalPrice
    }
}
