package com.cynetor.vnorderui.experience

import app.menu.model.Menu2
import app.menu.model.MenuItem2

/**
 * The experience screens share the stand menu's view model (activity-scoped): its class metadata
 * names it com.cynetor.vnorderui.stands.MenuViewModel. stands/StandViewModel.kt is a left-out copy
 * of it on another model family.
 */
typealias MenuViewModel = com.cynetor.vnorderui.stands.MenuViewModel

/* The experience screens read these properties through their Java accessor names. */

fun MenuViewModel.getMenuItems(): List<MenuItem2>? = menuItems

fun MenuViewModel.getEvent() = event

fun MenuViewModel.getMenu(): Menu2? = menu

fun MenuViewModel.setCategory(item: MenuItem2?) {
    category = item
}

/** The menu is listed (not hidden). */
fun Menu2.isVisible(): Boolean = !getIsHidden()

/** The menu takes orders now. */
fun Menu2.isAvailable(): Boolean = isOpen()

/** The menu takes orders ahead of time. */
fun Menu2.isPreorderable(): Boolean = orderAhead == true
