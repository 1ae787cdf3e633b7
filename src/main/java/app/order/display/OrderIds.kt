package app.order.display

import app.cart.model.Order3

/** The order's id, or its uuid when the id is blank. */
fun unifiedId(order: Order3): String? = if (order.id.isNullOrBlank()) order.uuid else order.id
