package display

import app.cart.model.LineItem
import app.cart.model.Order3
import app.cart.model.OrderDetails
import app.order.display.OrderDisplayKt

/**
 * What a receipt shows of an order, by the first commit's rules (app.order.display.OrderDisplayKt), over the order's
 * lines and its charges: the tax, service charge, discount and delivery fee it carries in cents, each as a line of that type.
 */
private class ReceiptDetails(private val order: Order3) : OrderDetails by order {
    override fun getLineItems(): List<LineItem> = order.lineItems.orEmpty() + listOf(
        "tax" to order.taxAmountInCents, "service_charge" to order.serviceFeeInCents,
        "discount" to order.discountInCents, "delivery_fee" to order.deliveryFeeInCents,
    ).mapNotNull { (type, cents) -> cents?.let { LineItem(name = null, quantity = 1, priceCents = it, price = it / 100.0, amount = it, type = type) } }
}

fun Order3.orderQuantityForDisplay(): Int = OrderDisplayKt.orderQuantityForDisplay(ReceiptDetails(this))
fun Order3.subtotalAmountForDisplay(): Double = OrderDisplayKt.subtotalAmountForDisplay(ReceiptDetails(this))
fun Order3.taxAmountForDisplay(): Double = OrderDisplayKt.taxAmountForDisplay(ReceiptDetails(this))
fun Order3.serviceChargeAmountForDisplay(): Double = OrderDisplayKt.serviceChargeAmountForDisplay(ReceiptDetails(this))
fun Order3.serviceChargeDisplayText(): String? = OrderDisplayKt.serviceChargeDisplayText(ReceiptDetails(this))
val Order3.isServiceChargeLineVisible: Boolean get() = OrderDisplayKt.isServiceChargeLineVisible(ReceiptDetails(this))
fun Order3.unifiedEmailAddress(): String? = OrderDisplayKt.unifiedEmailAddress(this)
fun Order3.unifiedOrderNumber(): String? = OrderDisplayKt.unifiedOrderNumber(this)
fun isExcludedFromSubtotal(lineItem: LineItem): Boolean = OrderDisplayKt.isExcludedFromSubtotal(lineItem)

/** The id an order is shown and looked up by (My Orders' rows). */
val Order3.unifiedId: String get() = OrderDisplayKt.unifiedId(this)
