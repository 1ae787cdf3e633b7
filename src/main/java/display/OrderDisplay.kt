package display

import app.cart.model.LineItem
import app.cart.model.Order
import app.cart.model.OrderDetails
import app.order.display.OrderDisplayKt

/**
 * What a receipt shows of an order, by the first commit's rules (app.order.display.OrderDisplayKt), over the order's
 * lines and its charges: the tax, service charge, discount and delivery fee it carries in cents, each as a line of that type.
 */
private class ReceiptDetails(private val order: Order) : OrderDetails by order {
    override fun getLineItems(): List<LineItem> = order.lineItems.orEmpty() + listOf(
        "tax" to order.taxAmountInCents, "service_charge" to order.serviceFeeInCents,
        "discount" to order.discountInCents, "delivery_fee" to order.deliveryFeeInCents,
    ).mapNotNull { (type, cents) -> cents?.let { LineItem(name = null, quantity = 1, priceCents = it, price = it / 100.0, amount = it, type = type) } }
}

fun Order.orderQuantityForDisplay(): Int = OrderDisplayKt.orderQuantityForDisplay(ReceiptDetails(this))
fun Order.subtotalAmountForDisplay(): Double = OrderDisplayKt.subtotalAmountForDisplay(ReceiptDetails(this))
fun Order.taxAmountForDisplay(): Double = OrderDisplayKt.taxAmountForDisplay(ReceiptDetails(this))
fun Order.serviceChargeAmountForDisplay(): Double = OrderDisplayKt.serviceChargeAmountForDisplay(ReceiptDetails(this))
fun Order.serviceChargeDisplayText(): String? = OrderDisplayKt.serviceChargeDisplayText(ReceiptDetails(this))
val Order.isServiceChargeLineVisible: Boolean get() = OrderDisplayKt.isServiceChargeLineVisible(ReceiptDetails(this))
fun Order.unifiedEmailAddress(): String? = OrderDisplayKt.unifiedEmailAddress(this)
fun Order.unifiedOrderNumber(): String? = OrderDisplayKt.unifiedOrderNumber(this)
fun isExcludedFromSubtotal(lineItem: LineItem): Boolean = OrderDisplayKt.isExcludedFromSubtotal(lineItem)

/** The id an order is shown and looked up by (My Orders' rows). */
val Order.unifiedId: String get() = OrderDisplayKt.unifiedId(this)
