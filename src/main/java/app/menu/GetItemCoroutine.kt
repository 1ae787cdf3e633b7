/*
 * Looks up one menu item by its UUID through the item DAO.
 */
package app.menu

class GetItemCoroutine(
    private val repository: MenuItemRepository,
    private val itemUUID: String
) {

    suspend operator fun invoke() = repository.getItemDao().getItemByUuid(itemUUID)
}
