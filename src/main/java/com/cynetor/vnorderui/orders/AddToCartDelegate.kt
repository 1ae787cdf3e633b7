package com.cynetor.vnorderui.orders

/** The add-to-cart sheet (AddToCartFragment) as the menu screen holds it while it is open. */
interface AddToCartDelegate {
    /** The menu was reloaded: the sheet redraws its item. */
    fun notifyDataSetChanged()
}
