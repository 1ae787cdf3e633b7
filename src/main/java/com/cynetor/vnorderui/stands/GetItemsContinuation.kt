/*
 * Fetches a menu's items and fills in each item's variants and modifier groups, plus each modifier
 * group's item group and that group's items, fetching only fields that are still null. Every fetch
 * is awaited in turn, item by item, and the same item objects are changed in place and returned.
 */
package com.cynetor.vnorderui.stands

import menu.MenuItem

internal class GetItemsContinuation(
    private val viewModel: MenuViewModel,
    private val menuUUID: String,
) {
    // Loads the menu's items and fills in any missing variants, modifier groups and item groups.
    suspend operator fun invoke(): List<MenuItem> {
        var index = 0
        val items = viewModel.menuItemRepository.fetchMenuItems(menuUUID).await()
        val count = items.size
        while (index < count) {
            val it = items[index]
            // An empty list is not null, so it is kept rather than fetched again.
            it.variants = it.variants ?: viewModel.getVariantRepository().fetchVariants(it.id).await()
            it.modifierGroups = it.modifierGroups ?: viewModel.modifierGroupRepository.fetchModifierGroups(it.id).await()
            val modifierGroups = it.modifierGroups?.iterator()
            // A null modifier group list gives a null iterator, which skips this loop.
            while (modifierGroups != null && modifierGroups.hasNext()) {
                val modifierGroup = modifierGroups.next()
                modifierGroup.itemGroup = modifierGroup.itemGroup
                    ?: viewModel.modifierPropertyRepository.fetchItemGroup(modifierGroup.id).await()
                val gg = modifierGroup.itemGroup
                if (gg != null) {
                    gg.items = modifierGroup.itemGroup?.items
                        ?: viewModel.menuItemRepository.fetchGroupItems(modifierGroup.id).await()
                }
            }
            index++
        }
        return items
    }
}
