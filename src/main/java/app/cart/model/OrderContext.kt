package app.cart.model

/** What the server is told about the ordering user with the cart (`order_context`), and the promo code the fan applied. */
class OrderContext @JvmOverloads constructor(var hasAccount: Boolean? = null, var promoCode: String? = null)
