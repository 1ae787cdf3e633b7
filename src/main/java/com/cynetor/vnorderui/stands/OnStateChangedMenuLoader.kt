package com.cynetor.vnorderui.stands

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the menu's items (cached or fetched) once the bottom sheet state changes, then updates the UI on the main thread.
private suspend fun MenuBottomSheetCallback.onStateChangedMenuLoader() {
    val menu = bottomSheetStateHolder
    // getCategories wins when non-null; the menu is fetched only when it returns null.
    val items = menuFragment.standsViewModel.getCategories()
        ?: menuFragment.standsViewModel.fetchMenuItems(menu.id).await()
    menu.items = items
    // Items are assigned before switching to Main, so applySelectedSeat sees them.
    withContext(Dispatchers.Main) {
        applySelectedSeat()
    }
}
