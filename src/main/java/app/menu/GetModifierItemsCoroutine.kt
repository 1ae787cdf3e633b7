/*
 * Loads the items of one modifier group, keyed by UUID, from the item DAO.
 */
package app.menu

class GetModifierItemsCoroutine(
    private val repository: MenuItemRepository,
    private val modifierGroupUUID: String
) {

    suspend operator fun invoke() =
        repository.getItemDao().getItemsByModifierGroupUuid(modifierGroupUUID)
}
