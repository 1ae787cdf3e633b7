/*
 * Handles one cart entry for CheckoutFragment as a no-argument lambda. It calls the fragment's
 * showPaymentErrorMessage with the entry id, recomputes the alcohol count in the add-to-cart view
 * model, and then reports a removal with the entry's menu item and quantity.
 */
package com.cynetor.vnorderui.orders;

import app.cart.model.CartEntry;
import app.menu.model.MenuItem;

import kotlin.Unit;

final class CheckoutCartEntryAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final CheckoutFragment checkoutFragment;
    final CartEntry cartEntry;

    @Override
    public Object invoke() {
        invokeCartEntryAction();
        return Unit.INSTANCE;
    }

    public final void invokeCartEntryAction() {
        CheckoutFragment.access$showPaymentErrorMessage(checkoutFragment, cartEntry.getId());
        CheckoutFragment.access$getAddToCartViewModel$p(checkoutFragment).updateReadyCount();
        CheckoutFragment fragment = checkoutFragment;
        MenuItem menuItem = cartEntry.getMenuItem();
        // The menu item and the quantity must both be set. If either is null, a
        // NullPointerException is thrown before anything is tracked, although the first two calls
        // have already run by then.
        if (menuItem == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        Integer quantity = cartEntry.getQuantity();
        if (quantity == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        CheckoutFragment.access$trackRemoveFromCart(fragment, menuItem, quantity.intValue());
    }

    CheckoutCartEntryAction(CheckoutFragment checkoutFragment, CartEntry cartEntry) {
        super(0);
        this.checkoutFragment = checkoutFragment;
        this.cartEntry = cartEntry;
    }
}
