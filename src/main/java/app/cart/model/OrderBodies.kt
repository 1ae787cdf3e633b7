package app.cart.model

/** The bodies that the order calls post for a cart. */
object OrderBodies {
    /** The order of a stand's menu: the cart as it is, its entries going out as `order_items`. */
    fun toPostBody(cart: Cart): Cart = cart.copy()

    /** The same, for the cart as the server priced it (the priced order's uuid, once it has one). */
    fun toPostBody(cart: Cart, order: Order): Cart = toPostBody(cart).apply { orderUUID = order.uuid ?: orderUUID }

    /** An experience order (mobile_web): the cart, its product type Experience. */
    fun toExperiencePostBody(cart: Cart): Cart = cart.copy().apply { productType = "Experience" }

    /** A reordered cart and its stand's member affiliations: the cart carries none (the server reads the fan's account). */
    fun mapAffiliations(cart: Cart, context: android.content.Context, affiliations: app.menu.model.MemberAffiliations) = cart
}
