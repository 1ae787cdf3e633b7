package app.cart.model

import app.menu.model.MenuItem

/** A cart line of [qty] of the item (ordered by [itemId]), as the add to cart (StartTransferCoroutine) builds it. */
fun CartEntry(id: String, cartId: String?, itemId: String?, item: MenuItem?, qty: Int?): CartEntry = CartEntry().also {
    it.uuid = id
    it.cartUUID = cartId
    it.itemID = itemId
    it.itemUUID = item?.uuid
    it.menuItem = item
    it.quantity = qty
}

/** An experience line's answers, one kind each: a text, a birth date (with the age asked), a seat. */
class CartModifier {
    var id: String? = null
    var name: String? = null
    var value: String? = null
    var data: String? = null
}

class CartDateModifier {
    var date: String? = null
    var age: String? = null
}

class CartSeatModifier {
    var value: String? = null
    var seat: Seat? = null

    class Seat {
        var seatId: String? = null
        var firstName: String? = null
        var lastName: String? = null
    }
}
