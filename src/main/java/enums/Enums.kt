package enums

/** The order and fulfillment types under the package the checkout screen imports them from. */
typealias FulfillmentType = app.order.model.FulfillmentType
typealias OrderType = app.order.model.OrderType
