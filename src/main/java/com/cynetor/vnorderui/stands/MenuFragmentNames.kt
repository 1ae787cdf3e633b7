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

/** The names the view-cart tap (ViewCartTappedCoroutine2) uses for the menu screen's members. */
internal val MenuFragment.defaultErrorMessage: String
    get() = getString(com.cynetor.vnorderui.R.string.vn_generic_error)
internal fun MenuFragment.setAppBarDragEnabled(enabled: Boolean) = updateToolbarScrolling(enabled)
internal val MenuFragment.checkoutActions: com.cynetor.vnorderui.orders.CheckoutActions?
    get() = this as? com.cynetor.vnorderui.orders.CheckoutActions
internal val com.cynetor.vncore.http.HttpError.message: String? get() = errorMessage
internal fun com.cynetor.vncore.protocol.CoreNavigator.trackNavigation() = onNavigated()
