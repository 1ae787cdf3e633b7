package com.cynetor.vnorderui.orders

import cart.Cart
import cart.OrderTotals
import com.cynetor.vnorder.AppState
import menu.VenueDetails
import variant.VariantRules

// Computes the checkout totals for an experience cart; every item is priced with the first item's variant.
internal class CalculateExperienceTotalsCoroutine(
  private val viewModel: CheckoutViewModel,
  private val cart: Cart,
  private val selectedEvent: VenueDetails?,
) {

  /**
   * An empty cart first zeroes tip, tax and discount on the default venue, so the totals below
   * read zeros.
   */
  fun run(): OrderTotals {
    val order = AppState.getDefaultVenue()
    if (cart.getItems()?.size!! == 0) {
      order?.setTipCents(0)
      order?.setTaxCents(0)
      order?.setDiscountCents(0)
    }

    val firstCartItem = cart.getItems()?.firstOrNull()
    val menuItem = firstCartItem?.getMenuItem()
    val variant = menuItem?.variantFor(selectedEvent?.getId())
    // No item or no variant gives a price of 0.0. For example, quantities 2 and 3 at 4.5 give a
    // subtotal of 22.5.
    val cartPrice = variant?.let {
      VariantRules.price(
        variant,
        viewModel.isPromoCodeVisible(),
        viewModel.isLoyaltyVisible(),
      )
    } ?: 0.0

    val totals = OrderTotals()
    totals.setSubtotal(
      cart.getItems()?.sumOf { cartItem ->
        cartItem.getQuantity()!! * cartPrice
      }
    )
    totals.setItemCount(cart.getLineItems()?.sumOf { it.getQuantity()!! }!!)
    totals.setTaxes(order?.getTaxCents() ?: 0)

    if (order != null) {
      // Converts cents to currency units, so 250 cents becomes 2.5.
      totals.setServiceCharge(order.getServiceChargeCents()!! / 100.0)
      totals.setDeliveryFee(order.getDeliveryFeeCents()!! / 100.0)
    }

    order?.getTipCents()?.let { totals.setTip(it / 100.0) }
    return totals
  }

}
