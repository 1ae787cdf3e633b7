/*
 * Builds a new OrderTotals from the cart and the shared AppState order total. The subtotal is each
 * quantity times one variant price, while taxes, fees and tip come from the shared order, which is
 * itself changed when the cart is empty.
 */
package com.cynetor.vnorderui.orders

import app.cart.model.Cart
import model.OrderTotals
import com.cynetor.vnorder.AppState
import app.menu.model.Event as VenueDetails
import pricing.VariantRules

// Computes the checkout totals for an experience cart; every item is priced with the first item's variant.
internal class CalculateExperienceTotalsCoroutine(
  private val viewModel: CheckoutViewModel,
  private val cart: Cart,
  private val selectedEvent: VenueDetails?,
) {

  fun run(): OrderTotals {
    val order = AppState.INSTANCE.getOrderTotal()
    // An empty cart zeroes tip, tax and discount on the shared order, so the taxes and tip read
    // below become 0.
    if (cart.items?.size!! == 0) {
      order?.setTipCents(0)
      order?.setTaxCents(0)
      order?.setDiscountCents(0)
    }

    val firstCartItem = cart.items?.firstOrNull()
    val menuItem = firstCartItem?.getMenuItem()
    val variant = menuItem?.findVariant(selectedEvent?.uuid)
    // Without a matching variant the price is 0.0. With price 5.0 and quantities 2 and 3, the
    // subtotal is 25.0 and the item count is 5.
    val cartPrice = variant?.let {
      VariantRules.calculatePrice(
        variant,
        viewModel.promoCodeVisible,
        viewModel.loyaltyVisible,
      )
    } ?: 0.0

    val totals = OrderTotals()
    totals.setSubtotal(
      cart.items?.sumOf { cartItem ->
        cartItem.getQuantity()!! * cartPrice
      }
    )
    totals.setItemCount(cart.items?.sumOf { it.getQuantity()!! }!!)
    totals.setTaxes(order?.getTaxCents() ?: 0)

    if (order != null) {
      totals.setServiceCharge(order.getServiceChargeCents()!! / 100.0)
      totals.setDeliveryFee(order.getDeliveryFeeCents()!! / 100.0)
    }

    order?.getTipCents()?.let { totals.setTip(it / 100.0) }
    return totals
  }

}
