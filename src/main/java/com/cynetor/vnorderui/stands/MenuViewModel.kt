package com.cynetor.vnorderui.stands

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.cart.model.Cart
import com.cynetor.vnorder.AppState
import java.util.UUID
import app.cart.model.Order3
import app.cart.model.OrderSummary
import app.menu.model.Category
import app.menu.model.Event2
import app.menu.model.Menu2
import app.menu.model.MenuItem2
import app.menu.model.Variant
import com.cynetor.vnorder.orders.service.OrderService
import com.cynetor.vnorder.stands.service.MenuService
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * The shown stand menu (activity-scoped): the menu, its items and the categories they fall in (in
 * the items' order), the tapped item (`category`), and the order-total call of the view-cart sheet.
 */
class MenuViewModel(application: Application) : AndroidViewModel(application) {
    private val menuService = MenuService(application)
    private val orderService = OrderService(application)

    var selectedMenu: String? = null
    var menu: Menu2? = null
    var menuItems: List<MenuItem2>? = null
    var anchorItems: List<MenuItem2>? = null
    var sections: List<Category>? = null
    /** The menu item tapped last (the add-to-cart sheet's item). */
    var category: MenuItem2? = null
    /** The tapped item, as the add-to-cart rules read it. */
    val menuItem: MenuItem2? get() = category

    /** The experience the detail shows (the tapped item) and the event it is ordered for. */
    var selectedItem: MenuItem2?
        get() = category
        set(value) { category = value }
    var selectedEvent: Event2? = null

    /** The item's variant sold for the selected event, else its first variant. */
    fun getVariant(item: MenuItem2?): Variant? = item?.findVariant(selectedEvent?.uuid) ?: item?.variants?.firstOrNull()

    fun getCategories(): List<Category>? = sections

    /** The shown stand menu's categories and items, as the menu screen's refresh reads them. */
    val categoriesForStand: List<Category>? get() = sections
    val itemsForStand: List<MenuItem2>? get() = menuItems

    fun getItems(): List<MenuItem2>? = menuItems

    fun selectMenu(uuid: String?) {
        selectedMenu = uuid
    }

    /** Selects the menu; a cart for another menu (or none) gives way to a new empty cart for this one. */
    fun loadMenu(menu: Menu2): Deferred<Unit> = GlobalScope.async {
        this@MenuViewModel.menu = menu
        selectedMenu = menu.uuid
        if (AppState.INSTANCE.cart?.menuUUID != menu.uuid) {
            AppState.INSTANCE.cart = Cart().also {
                it.uuid = UUID.randomUUID().toString(); it.menuUUID = menu.uuid; it.entries = mutableListOf()
            }
        }
    }

    /** The menu's items from the server; each distinct item category becomes a section. */
    fun loadMenuItems(menu: Menu2, event: Event2?): Deferred<Unit> = GlobalScope.async(Dispatchers.IO) {
        val items = menuService.getMenuItems(menu).await()?.items ?: emptyList()
        sections = items.mapNotNull { it.category }.distinct().map { Category(it, menu.uuid, it, "menu", false) }
        menuItems = items
    }

    fun fetchMenuItems(menuUuid: String): Deferred<List<MenuItem2>?> = GlobalScope.async(Dispatchers.IO) {
        menuService.getMenuItems(Menu2().also { it.uuid = menuUuid }).await()?.items
    }

    /** The cart priced by the server (subtotal, tax, total, item count). */
    fun checkoutCart(cart: Cart): Deferred<Order3> = orderService.getOrderTotal(cart)

    /** The view-cart sheet's total and item count, from the priced cart. */
    fun fetchOrderSummary(cart: Cart): Deferred<OrderSummary> = GlobalScope.async {
        checkoutCart(cart).await().let { OrderSummary(it.total ?: 0.0, it.itemCount ?: 0) }
    }
}
