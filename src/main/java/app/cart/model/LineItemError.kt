package app.cart.model

/** Why a line of an order could not be taken again (for example, an item no longer sold). */
data class LineItemError(val message: String? = null)
