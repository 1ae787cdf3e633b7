package app.cart.model

/** The bodies that the order calls post for a cart. */
object OrderBodies {
    /** The order of a stand's menu: the cart as it is, its entries going out as `order_items`. */
    fun toPostBody(cart: Cart): Cart = cart.copy()

    /** An experience order (mobile_web): the cart, its product type Experience. */
    fun toExperiencePostBody(cart: Cart): Cart = cart.copy().apply { productType = "Experience" }
}
