package com.cynetor.vnorderui.stands

import android.widget.TextView
import app.cart.model.OrderSummary
import java.text.NumberFormat
import java.util.Locale

/**
 * Coroutine that shows the view cart totals from an order summary.
 *
 * @param menuFragment a [MenuFragment]
 * @param orderSummary a [OrderSummary]
 */
class ViewCartTotalsCoroutine(private val menuFragment: MenuFragment, private val orderSummary: OrderSummary) {

    /**
     * Show the order summary's total and quantity in the view cart sheet.
     */
    fun run() {
        // Always formatted as US dollars whatever the device locale, so 12.5 shows as "$12.50".
        val formatter = NumberFormat.getCurrencyInstance(Locale.US)
        // These are view writes, so callers must be on the main thread.
        with(menuFragment.binding.viewCartBottomSheet) {
                totalTextView.text = formatter.format(orderSummary.getTotal())
                quantityTextView.text = orderSummary.getQuantity().toString()
        }
    }
}
