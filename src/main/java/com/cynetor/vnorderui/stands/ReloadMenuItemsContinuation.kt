/*
 * Sends the menu, then runs the view model's load, reload, sync, submit and poll steps with the
 * returned info, awaiting each step before the next one starts.
 */
package com.cynetor.vnorderui.stands

import menu.Menu

internal class ReloadMenuItemsContinuation(
    private val viewModel: MenuViewModel,
    private val menu: Menu,
) {
    suspend operator fun invoke() {
        val info = viewModel.menuRepository.sendMenu(this.menu).await()
        viewModel.loadStandMenu(this.menu, info).await()
        viewModel.reloadMenu(this.menu, info).await()
        viewModel.syncMenu(this.menu, info).await()
        viewModel.submitMenu(this.menu, info).await()
        viewModel.pollMenuUpdates(this.menu, info).await()
    }
}
