package com.cynetor.vnorderui.orders

/** The add-to-cart sheet (AddToCartFragment) as the menu screen holds it while it is open. */
interface AddToCartDelegate {
    /** The menu was reloaded: the sheet redraws its item. */
    fun notifyDataSetChanged()
    /** A picker is open over the sheet. */
    fun getIsPickerShowing(): Boolean
    fun updateIsPickerShowing(to: Boolean)
    /** Resets the sheet's quantity and closes it. */
    fun closeFragment()
    /** Scrolls the modifier list to the row at [position]. */
    fun onErrorAtPosition(position: Int)
}
