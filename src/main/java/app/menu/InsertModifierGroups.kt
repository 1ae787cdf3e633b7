/*
 * Hands the modifier groups given at construction to the DAO's insertAll whenever invoked.
 */
package app.menu

class InsertModifierGroups(
    private val repository: ModifierGroupRepository,
    private val modifierGroups: List<app.menu.model.ModifierGroup>
) {
    suspend operator fun invoke() {
        repository.getDao().insertAll(modifierGroups)
    }
}
