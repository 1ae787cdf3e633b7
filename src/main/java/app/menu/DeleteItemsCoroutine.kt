/*
 * Deletes the menu items passed in through the item DAO; the instance is called like a function
 * from a coroutine.
 */
package app.menu

import app.menu.model.MenuItem

class DeleteItemsCoroutine(
    private val repository: MenuItemRepository,
    private val items: List<MenuItem>
) {

    suspend operator fun invoke() =
            repository.getItemDao().deleteItems(items)
}
