package com.cynetor.vnorderui.stands

import app.cart.model.Cart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine that renders the view cart sheet.
 *
 * @param menuFragment a [MenuFragment]
 * @param cart a [Cart]
 */
class RenderViewCartCoroutine(private val menuFragment: MenuFragment, private val cart: Cart) {
    suspend fun run() {
        // The summary is awaited on the caller's context; only the view update moves to Main.
        val summary = menuFragment.viewModel.fetchOrderSummary(cart).await()

        withContext(Dispatchers.Main) {
            ViewCartTotalsCoroutine(menuFragment, summary).run()
        }
    }
}
