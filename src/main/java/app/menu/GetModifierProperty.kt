/*
 * Returns the modifier property DAO's result for the modifier group UUID given at construction;
 * each invoke repeats the query.
 */
package app.menu

class GetModifierProperty(
    private val repository: ModifierPropertyRepository,
    private val modifierGroupUUID: String
) {
    suspend operator fun invoke() = repository.getModifierPropertyDao().getModifierProperty(modifierGroupUUID)
}
