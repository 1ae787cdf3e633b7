package com.cynetor.vnorderui.stands

import app.cart.model.Cart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine that loads the selected category's menu items and shows the view cart.
 *
 * @param menuFragment a [MenuFragment]
 * @param cart a [Cart]
 */
class ShowViewCartCoroutine(private val menuFragment: MenuFragment, private val cart: Cart) {

    /**
     * Run the coroutine that updates the view cart sheet from the cart.
     */
    suspend fun run() {
        // With no selected category, loading is skipped but the sheet is still shown.
        menuFragment.standsViewModel.selectedMenu?.let {
            val deferred = menuFragment.viewModel.menuItems
            var menuItems = deferred
            // Cached items are reused; fetching happens only when none are held.
            if (deferred == null) {
                menuItems = menuFragment.viewModel.fetchMenuItems(it.uuid ?: "").await()
            }
            // A null result still sets an empty list.
            it.setMenuItems(menuItems ?: emptyList())
        }

        withContext(Dispatchers.Main) {
            ShowViewCartSheetCoroutine(menuFragment, cart).run()
        }
    }
}
