package com.cynetor.vnorderui.stands

import com.cynetor.vnorder.stands.service.MenuResponse
import app.menu.model.Menu

internal suspend fun MenuViewModel.syncItems(result: MenuResponse?, menu: Menu) {
    if (result?.items != null) {
        setMenuItems(result.items)
        getMenuItems()?.forEach {
            it.menuId = menu.id
        }
        // Read before saveItems below, so this reflects what earlier syncs stored.
        val allMenuItemSaved = getMenuRepository().getItemsByMenu(menu.id).await()
        val allMenuItems = getMenuItems()!! + allMenuItemSaved
        // Ids seen once are only in the fetched list or only in storage; fetched {1,2} and saved
        // {2,3} give entries 1 and 3, while id 2 is kept.
        val uniqueListToDelete =
            allMenuItems.groupBy { it.id } // groupByProperty
                .filter { it.value.size == 1 } // onlyUnique
                .flatMap { it.value } // getAllValuesAsList
        // Delete Extra Items
        getMenuRepository().deleteItems(uniqueListToDelete).await()
        // Save Menu Items
        getMenuRepository().saveItems(getMenuItems()!!).await()
        // An item with null options, variants or itemModifiers has nothing saved for that list.
        getMenuItems()!!.forEach {
            // Save Options list
            it.options?.let { options -> getMetaDataRepository().saveOptions(options).await() }
            // Save Variants List
            val variantsList = it.variants
            // Parent ids are set before saving, so the saved rows link to this item.
            variantsList?.forEach { variant ->
                variant.menuItemId = it.id
            }
            // (a variant's details, its restriction and sale, come with the menu; the cache keeps none)
            variantsList?.let { variants -> getVariantRepository().saveVariants(variants).await() }
            // Save Item Modifiers
            val itemModifiers = it.itemModifiers
            itemModifiers?.forEach { itemModifier ->
                itemModifier.menuItemId = it.id
            }
            itemModifiers?.let { modifiers -> getModifierRepository().saveItemModifiers(modifiers).await() }
            // Save Item Modifier Groups and the menu items they contain
            it.itemModifiers?.forEach { itemModifier ->
                itemModifier.modifierGroup?.let { modifierGroup ->
                    modifierGroup.itemModifierId = itemModifier.id
                    // The group is inserted before its items, which are saved as menu items.
                    getModifierGroupRepository().insertModifierGroup(modifierGroup).await()
                    modifierGroup.items?.forEach { groupItem ->
                        groupItem.itemModifierId = itemModifier.id
                    }
                    modifierGroup.items?.let { groupItems -> getMenuRepository().saveItems(groupItems).await() }
                }
            }
        }
    }
}
