package com.cynetor.vnorderui.stands

import app.cart.model.Cart
import menu.Menu
import menu.MenuItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun MenuFragment.handleMenuCoroutine(
    menu: Menu,
    cart: Ref.ObjectRef<Cart?>
) {
    // Non-null categories are reused; the fetch by menu.id runs only otherwise.
    val items: List<MenuItem> = standsViewModel.getCategories()
        ?: standsViewModel.fetchMenuItems(menu.id).await()
    menu.items = items
    withContext(Dispatchers.Main) {
        // The caller must have set cart.element, or this throws on Main.
        updateCart(cart.element!!)
        refresh()
    }
}
