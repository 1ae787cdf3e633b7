package app.cart.model

/** What the server is told about the ordering user with the cart (`order_context`), the promo code the fan applied, and the checkout's transaction id, currency flag and tip. */
class OrderContext @JvmOverloads constructor(
    var hasAccount: Boolean? = null,
    var promoCode: String? = null,
    /** The checkout's own id for the order, and whether the fan pays with virtual currency. */
    var transactionId: String? = null,
    var flag: Boolean? = null,
    /** The tip the fan chose, in cents. */
    var tipInCents: Int? = null,
) {
    /** A promo code's try: a new transaction id, the code and the fan's currency flag. */
    constructor(transactionId: String?, promoCode: String?, isVcEnabled: Boolean) : this(null, promoCode, transactionId, isVcEnabled)
}
