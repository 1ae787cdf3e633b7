@file:JvmName("OrderDisplayKt")
package orderdisplay

import app.cart.model.Order3

/** The id an order is shown and looked up by: its id, or its uuid when it has none. */
@get:JvmName("unifiedId")
val Order3.unifiedId: String
    get() = id?.takeUnless { it.isBlank() } ?: uuid.orEmpty()
