/*
 * Marks the item selection as changed, refreshes the modifiers, then redraws the modifiers list.
 */
package com.cynetor.vnorderui.orders

private suspend fun AddToCartFragment.notifyAdapter() {
    itemSelection()?.setChanged(true)
    refreshModifiers()
    modifiersAdapter()?.notifyDataSetChanged()
}
