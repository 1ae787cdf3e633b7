/*
 * Loads all menus, or only menus of the selected order's type when an order is selected.
 */
package com.cynetor.vnorderui.stands

import app.menu.model.Menu

internal suspend fun StandsViewModel.getMenusCoroutine(): List<Menu> {
    return if (selectedOrder == null) {
        menuRepository.getMenus().await()
    } else {
        menuRepository.getMenusByType(selectedOrder!!.value).await()
    }

}
