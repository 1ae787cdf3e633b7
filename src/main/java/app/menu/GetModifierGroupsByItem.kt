/*
 * Returns the DAO's modifier groups for the item UUID supplied at construction.
 */
package app.menu

class GetModifierGroupsByItem(
    private val repository: ModifierGroupRepository,
    private val itemUUID: String
) {
    suspend operator fun invoke() = repository.getDao().getModifierGroups(itemUUID)
}
