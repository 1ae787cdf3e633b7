package cartmodel

/** The priced cart (an order total), as the stand menu's view model names it. */
typealias Order = app.cart.model.Order
