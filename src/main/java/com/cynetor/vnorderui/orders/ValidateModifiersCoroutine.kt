/*
 * Checks each modifier group of the current menu item against its bounds; a null item or null
 * group list yields true.
 */
package com.cynetor.vnorderui.orders

// Returns false when a modifier group's selection count is outside its minimum or maximum
fun OrderViewModel.validateModifiers(): Boolean {
        val stuff = menuViewModel.menuItem
        // Despite its name, true means valid, and once a group fails no branch sets it back.
        var hasErrors = true
        stuff?.modifierGroups?.forEachIndexed lit@{ index, group ->
            val hasMin = group.minimum?.let { it > 0 } ?: false
            val hasMax = group.maximum?.let { it > 0 } ?: false
            val selectedMods = group.modifiers?.count { modifier ->
                modifier.selected == true
            }!!

            if (hasMin && selectedMods < group.minimum!!) {
                hasErrors = false
                // This only skips to the next group; the loop still visits the rest.
                return@lit
            } else if (hasMax && selectedMods > group.maximum!!) {
                hasErrors = false
                return@lit
            }
        }
        return hasErrors
    }
