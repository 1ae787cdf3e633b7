package com.cynetor.vncoreui.ui

/** A divider row in a list (after a menu category's items): the list's placeholder element. */
typealias DividerItem = UiPlaceholder
