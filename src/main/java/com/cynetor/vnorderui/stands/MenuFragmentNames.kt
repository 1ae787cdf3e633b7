package com.cynetor.vnorderui.stands

/** The menu screen's menu view model, under the name its coroutines use. */
internal val MenuFragment.menuViewModel: MenuViewModel
    get() = viewModel

/** The add-to-cart sheet's delegates, set as the menu screen opens it. */
internal fun com.cynetor.vnorderui.orders.AddToCartFragment.setDelegate(delegate: MenuDelegate?) {
    this.delegate = delegate
}

internal fun com.cynetor.vnorderui.orders.AddToCartFragment.setMenuItemDelegate(delegate: MenuItemDelegate?) {
    menuItemDelegate = delegate
}
