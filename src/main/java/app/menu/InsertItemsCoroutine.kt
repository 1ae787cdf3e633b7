/*
 * Inserts the menu items passed in through the item DAO when the instance is invoked.
 */
package app.menu

import app.menu.model.MenuItem

class InsertItemsCoroutine(
    private val repository: MenuItemRepository,
    private val items: List<MenuItem>
) {

    suspend operator fun invoke() =
        repository.getItemDao().insertItems(items)
}
