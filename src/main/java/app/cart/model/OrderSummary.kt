package app.cart.model

/** What the menu's view-cart sheet shows of the priced cart: its total and its item count. */
class OrderSummary(private val total: Double, private val quantity: Int) {
    fun getTotal() = total

    fun getQuantity() = quantity
}
