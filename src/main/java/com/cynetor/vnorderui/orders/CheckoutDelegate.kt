package com.cynetor.vnorderui.orders

import app.cart.model.CartEntry

/** What the cart entry list asks of checkout: confirm removing an entry. */
interface CheckoutDelegate {
    fun removeCartEntryDialog(cartEntry: CartEntry)
}
