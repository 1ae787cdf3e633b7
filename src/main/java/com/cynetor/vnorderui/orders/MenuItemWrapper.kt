package com.cynetor.vnorderui.orders

import com.cynetor.vnorder.stands.model.Item

/** A menu item row; [isSelected] marks the last item of its category, drawn without a separator. */
class MenuItemWrapper(val item: Item, val isSelected: Boolean)
