/*
 * Completes an add-to-cart: notifies listeners (the cart listener only when the cart is
 * non-empty), records the item and quantity, then closes.
 */
package com.cynetor.vnorderui.orders

import com.cynetor.vnorder.AppState

private suspend fun AddToCartFragment.finishAddToCart() {
    if (AppState.getCart()!!.entries()!!.size > 0) {
        cartListener()?.onCartUpdated()
    }

    itemAddedListener()?.onItemAdded()

    addToCartUpdate(
        itemViewModel.selectedItem()!!, quantityViewModel.quantity().value!!.toInt().toLong()
    )

    closeAddToCart()
}
