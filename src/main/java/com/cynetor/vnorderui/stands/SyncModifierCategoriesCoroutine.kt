package com.cynetor.vnorderui.stands

import com.cynetor.vnorder.stands.service.MenuResponse
import model.Menu

class SyncModifierCategoriesCoroutine(
    private val viewModel: MenuViewModel,
    private val result: MenuResponse?,
    private val menu: Menu
) {
    suspend fun run() {

        // Returns when result or its promotions are null.
        result?.promotions ?: return

        viewModel.promotions = result.promotions
        viewModel.promotions?.forEach { it.menuUUID = menu.uuid }

        viewModel.categoryRepository.replaceCategories(viewModel.promotions!!).await()

        // This will merge them and take out duplicates
        val tempCategories = viewModel.categoryRepository.getModifierCategories(menu.uuid).await()
        val categoriesList = viewModel.promotions!! + tempCategories

        // UUIDs seen once survive; one in both lists is dropped entirely, so promotions [A,B] plus
        // stored [B,C] deletes only A and C.
        val uniqueCategories = categoriesList.groupBy { it.uuid }
            .filter { it.value.size == 1 }
            .values
            .flatten()

        viewModel.categoryRepository.deleteCategories(uniqueCategories).await()
        viewModel.categoryRepository.replaceCategories(viewModel.promotions!!).await()
    }
}
