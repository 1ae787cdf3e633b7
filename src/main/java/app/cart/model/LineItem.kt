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
    var sku: String? = null,
    var description: String? = null,
    var imageUrl: String? = null,
    var category: String? = null,
    var maxQuantity: Int? = null,
    var discount: Double? = null,
    var tags: List<String>? = null,
    /** The line's chosen modifiers, grouped (a reorder folds its modifier lines in here). */
    var modifierGroups: List<List<LineItemModifier>>? = null,
    /** An experience line's event and variant (what its purchase limit counts). */
    var eventId: String? = null,
    var variantId: String? = null,
    var itemId: String? = null,
    var uuid: String? = null,
    var createdAt: String? = null,
    /** The menu item's name, its place on the menu and its chosen options (a reorder keeps them). */
    var itemName: String? = null,
    var sortOrder: Int? = null,
    var options: List<String>? = null,
) {
    val sKU: String? get() = sku
    /** A charge line's own label (the receipt's service charge). */
    val displayText: String? get() = name
}

/** A modifier chosen on an order line, its price in dollars. */
class LineItemModifier(
    val id: String? = null, val quantity: Int? = null, name: String? = null, val description: String? = null,
    val imageUrl: String? = null, val sku: String? = null, val category: String? = null, val price: Double? = null,
    val maxQuantity: String? = null, val discount: Double? = null, val tags: List<String>? = null,
) {
    val name: String = name.orEmpty()
    val group: String? get() = category
    var isSingle: Boolean = false
    /** The menu item the modifier is, and whether a reorder keeps it chosen. */
    var itemId: String? = null
    var selected: Boolean = false

    /** A reorder's modifier, made from a modifier line of the placed order. */
    constructor(
        id: String?, quantity: Int?, name: String?, description: String?, sku: String?, itemId: String?,
        itemName: String?, price: Double?, sortOrder: String?, amount: Int?, options: List<String>?,
    ) : this(id, quantity, name ?: itemName, description, null, sku, null, price) {
        this.itemId = itemId
    }
}
