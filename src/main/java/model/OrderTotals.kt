package model

/** The checkout's totals (dollars) and item count, as the checkout screen shows them. */
class OrderTotals {
    var subtotal: Double? = null
    var tax: Double? = null
    var tip: Double? = null
    var discount: Double? = null
    var serviceFee: Double? = null
    var total: Double? = null
    var itemCount: Int? = null

    val discountInCents: Int? get() = discount?.let { Math.round(it * 100).toInt() }
    val fees: Double? get() = serviceFee
    val grandTotal: Double? get() = total
}
