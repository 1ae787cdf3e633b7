package display

import app.cart.model.LineItem
import app.cart.model.Order3

/** What a receipt shows of an order: lines of these types are charges, not items. */
private val LineItem.isCharge get() = type in listOf("tax", "discount", "service_charge", "delivery_fee")

private fun Order3.chargeLine(type: String) = lineItems?.firstOrNull { it.type == type }

/** Units ordered, charge lines left out; a line without a quantity counts once. */
fun Order3.orderQuantityForDisplay(): Int = lineItems?.filterNot { it.isCharge }?.sumOf { it.quantity ?: 1 } ?: 0

/** The items' prices times their quantities, charge lines left out. */
fun Order3.subtotalAmountForDisplay(): Double =
    lineItems?.filterNot { it.isCharge }?.sumOf { (it.price ?: 0.0) * (it.quantity ?: 0) } ?: 0.0

/** The tax line's amount, else the order's tax. */
fun Order3.taxAmountForDisplay(): Double =
    chargeLine("tax")?.price ?: (taxAmountInCents ?: 0) / 100.0

/** The service charge line's amount, else the order's service fee. */
fun Order3.serviceChargeAmountForDisplay(): Double =
    chargeLine("service_charge")?.price ?: (serviceFeeInCents ?: 0) / 100.0

/** The service charge line's own name, if it has one. */
fun Order3.serviceChargeDisplayText(): String? = chargeLine("service_charge")?.name

val Order3.isServiceChargeLineVisible: Boolean
    get() = serviceChargeAmountForDisplay() > 0.0

/** The e-mail the order's receipt went to. */
fun Order3.unifiedEmailAddress(): String? = email ?: userEmail

/** The order number shown to the fan, else the order's id. */
fun Order3.unifiedOrderNumber(): String? = orderNumber ?: id

/** A charge line (tax, discount, service charge, delivery fee): left out of the subtotal and the item count. */
fun isExcludedFromSubtotal(lineItem: LineItem): Boolean = lineItem.isCharge
