/*
 * Loads the items of one menu, keyed by UUID, from the item DAO.
 */
package app.menu

class GetItemsCoroutine(
    private val repository: MenuItemRepository,
    private val menuUUID: String
) {

    suspend operator fun invoke() = repository.getItemDao().getItemsByMenuUuid(menuUUID)
}
