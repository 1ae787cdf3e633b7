package com.cynetor.vnorderui.stands

import app.cart.OrderRepository
import app.cart.model.Cart
import app.cart.model.OrderSummary
import app.menu.MenuItemRepository
import app.menu.MenuRepository
import app.menu.MetadataRepository
import app.menu.ModifierGroupRepository
import app.menu.ModifierPropertyRepository
import app.menu.VariantRepository
import app.menu.model.Category
import app.menu.model.Event
import app.menu.model.ItemGroup
import app.menu.model.ItemModifier
import app.menu.model.Menu
import app.menu.model.MenuItem
import app.menu.model.ModifierGroup
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * The stand menu's view model (activity-scoped; the screens' name for it): the first commit's
 * StandViewModel. Below, the names its screens and the menu load's pieces call it and its stores by.
 */
typealias MenuViewModel = StandViewModel

fun StandViewModel.getCategories(): List<Category>? = sections

fun StandViewModel.getItems(): List<MenuItem>? = menuItems

fun StandViewModel.getMenuItems(): List<MenuItem>? = menuItems

fun StandViewModel.setMenuItems(items: List<MenuItem>?) {
    menuItems = items
}

/** The shown stand menu's categories and items, as the menu screen's refresh reads them. */
val StandViewModel.categoriesForStand: List<Category>? get() = sections
val StandViewModel.itemsForStand: List<MenuItem>? get() = menuItems

fun StandViewModel.selectMenu(uuid: String?) {
    menuUuid = uuid
}

/** Selects the menu. */
fun StandViewModel.loadMenu(menu: Menu): Deferred<Unit> = GlobalScope.async {
    this@loadMenu.menu = menu
    menuUuid = menu.uuid
}

/** A placed order's menu, for its checkout again: the stored menu of that uuid (the stands' load keeps them), selected, with its items. */
fun StandViewModel.loadMenuAsync(menu: Menu): Deferred<Unit> = GlobalScope.async(Dispatchers.IO) {
    val stored = MenuRepository(getApplication()).getMenus().await().firstOrNull { it.uuid == menu.uuid } ?: menu
    this@loadMenuAsync.menu = stored
    menuUuid = stored.uuid
    loadMenuItems(stored, null).await()
}

/** The menu, its items, categories, promotions and events, from the server through the cache (refreshMenu). */
fun StandViewModel.loadMenuItems(menu: Menu, event: Event?): Deferred<Unit> = refreshMenu(menu)

/** The view-cart sheet's total and item count, from the priced cart. */
fun StandViewModel.fetchOrderSummary(cart: Cart): Deferred<OrderSummary> = GlobalScope.async {
    checkoutCart(cart).await().let { OrderSummary(it.total ?: 0.0, it.itemCount ?: 0) }
}

/* The stores SyncItemsContinuation saves a menu's items through. */

internal fun StandViewModel.getMenuRepository() = menuItemRepository
internal fun StandViewModel.getMetaDataRepository() = metadataRepository
internal fun StandViewModel.getVariantRepository() = variantRepository
internal fun StandViewModel.getModifierRepository() = modifierRepository
internal fun StandViewModel.getModifierGroupRepository() = modifierPropertyRepository

/* The stores' calls as the menu load's pieces name them. */

/** The menu's answer from the server, as sent (its variants keep their ids; loadMenu's job renumbers them, and swallows a failure). */
internal fun MenuRepository.sendMenu(menu: Menu) = menuService.getMenuItems(menu)
internal fun MenuRepository.saveMenu(menu: Menu) = saveMenus(listOf(menu))
internal fun MenuItemRepository.fetchMenuItems(menuUuid: String) = getItemsByMenu(menuUuid)
internal fun MenuItemRepository.fetchGroupItems(modifierGroupUuid: String) = getItemsByModifierGroup(modifierGroupUuid)
internal fun VariantRepository.fetchVariants(itemUuid: String) = getVariants(itemUuid)
internal fun ModifierGroupRepository.fetchModifierGroups(itemUuid: String) = getModifierGroups(itemUuid)
internal fun ModifierGroupRepository.saveItemModifiers(groups: List<ModifierGroup>) = insertModifierGroups(groups)
internal fun ModifierPropertyRepository.fetchItemGroup(modifierGroupUuid: String) = loadModifierProperty(modifierGroupUuid)
internal fun ModifierPropertyRepository.insertModifierGroup(group: ItemGroup) = saveModifierProperty(group)
internal fun MetadataRepository.saveOptions(options: List<ItemModifier>) = saveMetadata(options)
internal fun OrderRepository.fetchOrderTotal(cart: Cart) = orderService.getOrderTotal(cart)
