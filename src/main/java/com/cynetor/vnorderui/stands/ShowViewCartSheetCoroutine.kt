package com.cynetor.vnorderui.stands

import app.cart.model.Cart

/**
 * Helper coroutine that shows the view cart sheet on the main thread.
 *
 * @param menuFragment a [MenuFragment]
 * @param cart a [Cart]
 */
class ShowViewCartSheetCoroutine(private val menuFragment: MenuFragment, private val cart: Cart) {
    /**
     * Render the view cart sheet on the main thread.
     */
    fun run() {
        // Runs on the caller's thread; ShowViewCartCoroutine calls it on Dispatchers.Main.
        menuFragment.renderViewCart(cart)
    }
}
