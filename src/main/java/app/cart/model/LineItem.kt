package app.cart.model

/**
 * One line of a placed order (its `order_items`): the menu item, its name, count and unit price
 * (cents and dollars), the line's amount (price times count, cents) and its type (null for an item).
 */
data class LineItem(
    var id: String? = null,
    var name: String? = null,
    var quantity: Int? = null,
    var priceCents: Int? = null,
    var price: Double? = null,
    var amount: Int? = null,
    var type: String? = null,
    var parentId: String? = null,
    /** An experience line's event and variant (what its purchase limit counts). */
    var eventId: String? = null,
    var variantId: String? = null,
    var itemId: String? = null,
    var uuid: String? = null,
    var category: String? = null,
    var createdAt: String? = null,
)
