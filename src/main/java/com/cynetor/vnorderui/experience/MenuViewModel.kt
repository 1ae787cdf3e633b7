package com.cynetor.vnorderui.experience

import app.menu.model.Event
import app.menu.model.Menu
import app.menu.model.MenuItem
import com.cynetor.vnorderui.stands.StandsViewModel

/**
 * The experience screens share the stand menu's view model (activity-scoped): its class metadata
 * names it com.cynetor.vnorderui.stands.MenuViewModel, the first commit's StandViewModel.
 */
typealias MenuViewModel = com.cynetor.vnorderui.stands.MenuViewModel

/* The experience screens read these properties through their Java accessor names. */

fun MenuViewModel.getMenuItems(): List<MenuItem>? = menuItems

fun MenuViewModel.getEvent() = event

fun MenuViewModel.getMenu(): Menu? = menu

fun MenuViewModel.setCategory(item: MenuItem?) {
    category = item
}

/** The menu is listed (not hidden). */
fun Menu.isVisible(): Boolean = !getIsHidden()

/** The menu takes orders now. */
fun Menu.isAvailable(): Boolean = isOpen()

/** The menu takes orders ahead of time. */
fun Menu.isPreorderable(): Boolean = orderAhead == true

fun MenuViewModel.getEvents() = events

fun MenuViewModel.setEvent(event: Event?) {
    this.event = event
}

fun MenuViewModel.setMenuUuid(uuid: String?) {
    menuUuid = uuid
}

/* The names the experience menu's loads (ExperienceMenuPickUpCoroutine) reach the fragment by. */

/** The stands' selected menu. */
fun StandsViewModel.getMenu(): Menu? = selectedMenu

fun ExperienceMenuFragment.standsViewModelOf() = standsViewModel

fun ExperienceMenuFragment.viewModelOf() = viewModel

fun ExperienceMenuFragment.updateExperienceListForSelectedEventOf(event: Event?) = updateExperienceListForSelectedEvent(event)

fun ExperienceMenuFragment.handleUIForMenuLoadingOf() = handleUIForMenuLoading()

fun ExperienceMenuFragment.handleBottomSheetUIOf() = handleBottomSheetUI()
