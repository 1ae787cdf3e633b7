package com.cynetor.vnorder

import app.cart.model.Cart

/** The ordering SDK's state as its screens read it: the cart being built (held by [AppState]). */
object CyneTorOrder {
    val cart: Cart?
        get() = AppState.INSTANCE.cart
}
