/*
 * Forwards a click on a cart row's remove control to the adapter's item click listener as
 * onRemoveClicked, passing the entry bound to that row.
 */
package com.cynetor.vnorderui.orders;

import android.view.View;

final class CartEntryClickListener implements View.OnClickListener {
    final CartItemBinder wrapper;

    @Override
    public final void onClick(View view) {
        CartEntryAdapter.access$getItemClickListener$p(this.wrapper.this$0).onRemoveClicked(this.wrapper.$cartEntry);
    }

    CartEntryClickListener(CartItemBinder cartItemBinder) {
        this.wrapper = cartItemBinder;
    }
}
