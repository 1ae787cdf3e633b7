/*
 * Stores one ItemGroup, passed in as the modifier property, through the modifier property DAO when
 * invoked.
 */
package app.menu

import app.menu.model.ItemGroup

class InsertModifierProperty(
    private val repository: ModifierPropertyRepository,
    private val modifierProperty: ItemGroup
) {
    suspend operator fun invoke() {
        repository.getModifierPropertyDao().insertModifierProperty(modifierProperty)
    }
}
