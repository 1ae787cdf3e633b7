package app.order.display

import app.cart.model.Order

/** The order's id, or its uuid when the id is blank (OrderDisplayKt.unifiedId), under the name the analytics helpers import. */
fun unifiedId(order: Order): String? = OrderDisplayKt.unifiedId(order)
