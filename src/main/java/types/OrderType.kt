package types

/** The product types of an order, under the package the order screens import them from. */
typealias OrderType = app.order.model.OrderType
