/*
 * Turns the item shown in the menu view model into a cart entry. It takes the current cart, or
 * builds one if there is none, and copies the item with the chosen quantity. It stores one
 * modifier record for each selected modifier, then adds the entry to the cart and stores the entry
 * too. Every unit of the quantity shares the same list of modifier records.
 */
package com.cynetor.vnorderui.orders

import app.cart.model.CartEntry
import app.cart.model.CartEntryModifier
import com.cynetor.vnorder.AppState
import java.util.ArrayList
import java.util.UUID

class StartTransferCoroutine(private val viewModel: OrderViewModel,
                             private val productType: String) {

    suspend fun run() {
        val menu = viewModel.menuViewModel.menu
        val item = viewModel.menuViewModel.item
        var cart = AppState.cart

        if (cart == null) {
            // With no current cart, a cart is built for the menu, and a null menu throws here.
            cart = viewModel.buildCartFor(menu!!, productType).await()
        }

        val cartEntryId = UUID.randomUUID().toString()
        val cartEntry = CartEntry(id = cartEntryId, cartId = cart.id, itemId = item?.id,
            item = item?.copy(), qty = viewModel.itemCount.value)

        // Throws when the menu or its isSelectable flag is null; selectable menus also raise
        // readyCount by one.
        if (menu?.isSelectable!!) {
            viewModel.readyCount = viewModel.readyCount + 1
        }

        val modifierGroups = item?.modifierGroups
        val selectedModifiers = ArrayList<CartEntryModifier>()
        val modifiersPerItem = ArrayList<List<CartEntryModifier>>()

        if (modifierGroups != null) {
            for (group in modifierGroups) {
                val selected = group.modifiers?.filter { it.selected == true }
                val itemGroup = group.itemGroup

                // Groups with no modifier list add nothing.
                if (selected == null) {
                    continue
                }

                for (selectedModifier in selected) {
                    // The item in the group's item group with the same id as the modifier, or null
                    // when none matches.
                    val menuItem = itemGroup?.items?.filter { it.id == selectedModifier.id }?.firstOrNull()
                    val id = UUID.randomUUID().toString()
                    val cartEntryModifier = CartEntryModifier(
                        id,
                        cartEntry.id,
                        selectedModifier.id,
                        selectedModifier.quantity,
                        menuItem
                    )
                    selectedModifiers.add(cartEntryModifier)
                    viewModel.modifierRepository.addModifier(cartEntryModifier).await()
                }
            }
        }

        val itemCount = viewModel.itemCount
        // Throws when the count has no value; a count of zero leaves modifiersPerItem empty.
        val count = itemCount.value!!
        // One modifier list per ordered unit
        for (i in 0 until count) {
            // With a count of 3, the same selectedModifiers object is added three times, so a
            // change to it shows in every slot.
            modifiersPerItem.add(selectedModifiers)
        }

        cartEntry.modifierLists = modifiersPerItem

        // If entries is null, the entry is silently not added to the in-memory cart, but it is
        // still stored below.
        cart.entries?.add(cartEntry)

        viewModel.entryRepository.addEntry(cartEntry).await()
    }
}
