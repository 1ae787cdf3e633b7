package com.cynetor.vnorderui.stands

import app.menu.model.Menu
import app.menu.model.Stand

/**
 * Coroutine: Update stands adapter with stands and menus.
 */
internal fun updateStandsAdapterCoroutine(
    adapter: StandsAdapter,
    fragment: StandsFragment,
    stands: List<Stand>?,
    menus: List<Menu>
) {
    adapter.updateStands(stands)
    adapter.updateMenus(menus)
    // Set last, so standsLoaded becomes true only after stands and menus are in the adapter.
    fragment.standsLoaded.set(true)
}
