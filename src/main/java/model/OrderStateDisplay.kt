package model

import app.cart.model.Order
import java.util.Locale

/** The order's state as the receipt heads it: "ready_for_pickup" gives "READY FOR PICKUP". */
fun Order.getOrderStateDisplayText(): String = state?.replace("_", " ")?.uppercase(Locale.getDefault()) ?: ""
