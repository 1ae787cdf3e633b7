package app.cart.model

/** One tip suggestion of an order: its amount in cents, its label, and whether it is chosen or the custom one. */
data class OrderItem(
    val amountInCents: Int? = null,
    val displayText: String? = null,
    val isSelected: Boolean? = null,
    val isCustom: Boolean? = null,
)
