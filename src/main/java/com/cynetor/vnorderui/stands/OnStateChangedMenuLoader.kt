package com.cynetor.vnorderui.stands

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the menu's items (cached or fetched) once the bottom sheet state changes, then updates the UI on the main thread.
private suspend fun MenuBottomSheetCallback.onStateChangedMenuLoader() {
    val menu = bottomSheetStateHolder
    // getCategories wins when non-null; the menu is fetched only when it returns null.
    val items = menuFragment.viewModel.getItems()
        ?: menuFragment.viewModel.fetchMenuItems(menu.uuid).await()
    menu.menuItems = items
    // Items are assigned before switching to Main, so applySelectedSeat sees them.
    withContext(Dispatchers.Main) {
        applySelectedSeatCoroutine(this@onStateChangedMenuLoader)
    }
}

/** The loader as the block MenuBottomSheetCallback launches (its second argument is unused). */
internal class OnStateChangedMenuLoader(private val callback: MenuBottomSheetCallback, unused: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = callback.onStateChangedMenuLoader()
}
