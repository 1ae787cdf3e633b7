package app.cart.model

/** One adjustment of an order (a tip suggestion, or a discount): its amount in cents, its label, whether it is chosen or the custom one, and whether it is applied to the total. */
data class OrderItem(
    val amountInCents: Int? = null,
    val displayText: String? = null,
    val isSelected: Boolean? = null,
    val isCustom: Boolean? = null,
    val applied: Boolean? = null,
)
