package com.cynetor.vnorder.stands.model

/** An event a menu sells for, as the experience screens name it. */
typealias Event = app.menu.model.Event
