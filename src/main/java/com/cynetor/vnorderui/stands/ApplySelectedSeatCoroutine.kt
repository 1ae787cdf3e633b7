package com.cynetor.vnorderui.stands

import app.cart.model.Cart

/**
 * Coroutine: Apply the value held by the bottom sheet callback to the menu fragment.
 */
internal fun applySelectedSeatCoroutine(callback: MenuBottomSheetCallback) {
    val menuFragment = callback.menuFragment
    // Throws when the callback holds no value, so onSeatChanged is never called with null.
    val cart = callback.bottomSheetRef.element ?: throw NullPointerException()
    menuFragment.renderViewCart(cart as Cart)
}
