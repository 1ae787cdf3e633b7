package cart

/** The cart and its priced total, as the order pieces (orders/, stands/) name them. */
typealias Cart = app.cart.model.Cart
typealias OrderTotal = app.cart.model.Order
