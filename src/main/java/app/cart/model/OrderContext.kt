package app.cart.model

/** What the server is told about the ordering user with the cart (`order_context`). */
class OrderContext(var hasAccount: Boolean? = null)
