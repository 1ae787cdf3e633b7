package com.cynetor.vnorder.stands.model

/** An item's variant (one event's price and stock), as the experience list names it. */
typealias Option = app.menu.model.Variant
