package ordertype

/** The product types of an order, under the package the My Orders rows import them from. */
typealias OrderType = app.order.model.OrderType
