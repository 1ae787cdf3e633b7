package com.cynetor.vnorder.stands.model

/** A stand menu's item, as the menu call returns it. */
typealias Item = app.menu.model.MenuItem
