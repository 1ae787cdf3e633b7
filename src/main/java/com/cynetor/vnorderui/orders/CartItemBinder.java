package com.cynetor.vnorderui.orders;

import app.cart.model.CartEntry;

/** A cart line bound in its adapter, as the line's remove tap (CartEntryClickListener) reads it. */
final class CartItemBinder {
    final CartEntryAdapter this$0;
    final CartEntry $cartEntry;

    CartItemBinder(CartEntryAdapter adapter, CartEntry cartEntry) {
        this.this$0 = adapter;
        this.$cartEntry = cartEntry;
    }
}
