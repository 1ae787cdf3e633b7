/*
 * Reports whether adding a quantity of the current item would take the running count past the
 * menu's alcohol limit.
 */
package com.cynetor.vnorderui.orders

fun OrderViewModel.isAlcoholLimitReached(quantity: Int?): Boolean {
        val menu = menuViewModel.menu
        val menuItem = menuViewModel.menuItem
        var isLimitReached = false

        val processQuantity = (quantity ?: 1)
        // A null quantity counts as one, so readyCount 5 gives 6, which exceeds a limit of 5 for
        // an alcoholic item.
        val newCount = readyCount + processQuantity

        val hasAlcoholLimit = menu?.hasAlcoholLimit!!
        val alcoholLimit = menu.alcoholLimit!!
        if (hasAlcoholLimit && menuItem?.isAlcohol!! && newCount > alcoholLimit) {
            isLimitReached = true
        }

        return isLimitReached
    }
