/*
 * Fills a menu's items from the view model's cached items or from a fetch by the menu's uuid, then
 * redraws the cart and menu list on the main thread.
 */
package com.cynetor.vnorderui.stands

import app.cart.model.Cart
import app.menu.model.Menu
import app.menu.model.MenuItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MenuFragment.handleMenuCoroutine(
    menu: Menu,
    cart: Ref.ObjectRef<Cart?>
) {
    // A fetch runs only when no items are cached, and a null fetch result becomes an empty list.
    val items: List<MenuItem> = viewModel.getItems()
        ?: viewModel.fetchMenuItems(menu.uuid).await() ?: emptyList()
    menu.menuItems = items
    withContext(Dispatchers.Main) {
        renderViewCart(cart.element!!)
        menuAdapter?.notifyDataSetChanged()
    }
}
