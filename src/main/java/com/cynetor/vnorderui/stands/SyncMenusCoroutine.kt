package com.cynetor.vnorderui.stands

import app.menu.model.Menu

internal class SyncMenusCoroutine(
    private val viewModel: StandsViewModel,
    private val menus: List<Menu>?
) {

    /**
     * A null menus list makes this a no-op.
     */
    suspend operator fun invoke() {
        // A UUID seen once across local and fetched menus exists on only one side. For example,
        // local [A,B] and fetched [B,C] save A and C, then the given menus are updated.
        menus?.also {

            // Fetch the current menus
            val apiMenus = viewModel.menuRepository.getMenus().await()

            // Aggregate together all menus so we can resolve what is missing
            val aggregateMenus = menus + apiMenus

            // Determine which menus exist by applying a group by
            val group = aggregateMenus.groupBy { m -> m.uuid }

            // Missing menus represented by groupings with count 1
            val missingMenus = group.filter { pair ->
                pair.value.size == 1
            }

            // Take the unique menus and save them
            viewModel.menuRepository.deleteMenus(missingMenus.values.flatten()).await()

            // Update the menus
            viewModel.menuRepository.saveMenus(it).await()
        }
    }
}
