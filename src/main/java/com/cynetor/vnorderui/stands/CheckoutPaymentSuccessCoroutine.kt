package com.cynetor.vnorderui.stands

import app.menu.model.Menu
import com.cynetor.vnorder.stands.service.MenuResponse

/**
 * Repository calls run one after another, each awaited. When the response has no categories, this
 * returns before sections is assigned, so the earlier sections stay in place.
 */
internal suspend fun MenuViewModel.syncCategories(result: MenuResponse?, menu: Menu) {
    //get the response object, fetching the menu when none was passed in
    val response = result ?: menuRepository.sendMenu(menu).await()
    //store the categories, stop when there are none
    sections = response?.categories ?: return
    // Every category carries this menu's uuid before any repository call stores it.
    sections!!.forEach {
        it.menuUUID = menu.uuid
    }
    //replace the stored categories
    categoryRepository.replaceCategories(sections!!).await()

    //new categories
    val new_categories_result = categoryRepository.getCategories(menu.uuid).await()

    //keep only the categories whose uuid appears once across both lists
    val joinCategories = sections!!.plus(new_categories_result).groupBy { it.uuid }.filter { it.value.size == 1 }.flatMap { it.value }

    //delete the categories found in only one of the lists
    categoryRepository.deleteCategories(joinCategories).await()

    //replace with the fetched categories again
    categoryRepository.replaceCategories(sections!!).await()
}
