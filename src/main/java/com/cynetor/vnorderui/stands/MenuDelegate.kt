package com.cynetor.vnorderui.stands

import com.cynetor.vnorderui.orders.AddToCartDelegate

/** The menu screen as its adapter and the add-to-cart sheet reach it. */
interface MenuDelegate {
    /** False while a tap is being handled (view cart), so item taps are ignored. */
    fun isClickable(): Boolean
    fun showViewCart()
    fun showNotAvailable()
    /** The open add-to-cart sheet, or null once it closes. */
    fun updateAddToCartDelegate(delegate: AddToCartDelegate?)
    /** Hides the cart sheet and opens add-to-cart for the tapped item; [menuItemDelegate] hears when it is done. */
    fun hideViewCart(menuItemDelegate: MenuItemDelegate)
    /** The cart changed (the add-to-cart sheet added to or closed over a cart with items): the cart sheet shows. */
    fun refresh() = showViewCart()
    /** The add-to-cart sheet registers itself when it opens and clears with null when it closes. */
    fun onSeatChanged(delegate: AddToCartDelegate?) = updateAddToCartDelegate(delegate)
}

/** Told when the add-to-cart sheet for a tapped item is done (the adapter releases its click lock). */
typealias MenuItemDelegate = OnFinishedListener
