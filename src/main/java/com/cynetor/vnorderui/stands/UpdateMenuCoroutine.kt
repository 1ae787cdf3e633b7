/*
 * Stores the response's menu in the view model, with the response's categories attached, and saves
 * it to the menu repository.
 */
package com.cynetor.vnorderui.stands

import com.cynetor.vnorder.stands.service.MenuResponse
import model.Menu

class UpdateMenuCoroutine(
    private val viewModel: MenuViewModel,
    private val result: MenuResponse?,
    private val menu: Menu
) {
    suspend fun run() {
        // With a null response or a null menu, run returns and nothing is changed.
        result?.menu ?: return

        val newMenu = result.menu!!
        viewModel.menu = newMenu
        viewModel.menu?.categories = result.categories

        viewModel.menuRepository.saveMenu(newMenu).await()
    }
}
