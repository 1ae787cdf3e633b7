package com.cynetor.vnorder.orders.model

/** The priced order of the cart being checked out (its tip suggestions are its adjustments). */
typealias Order = app.cart.model.Order
