/*
 * Holds one cart entry's display values and formats its total price and its quantity-and-name
 * label.
 */
package app.cart.model

import java.text.NumberFormat
import java.util.Locale

data class CartEntryDisplayItem(val cartEntryID: String, private val itemName: String, private val quantity: Int, val modifierNames: String, val totalPrice: Double) {

    fun formattedTotalPrice(): String {
        // Price formatting always uses the US currency format, whatever the device locale.
        return NumberFormat.getCurrencyInstance(Locale.US).format(totalPrice)
    }

    fun formatLabel(upper: Boolean): String {
        val name = if (upper) {
            itemName.toUpperCase(Locale.getDefault())
        } else {
            itemName
        }
        // For example, quantity 2 and name "Latte" with upper true give "2 LATTE".
        return "$quantity $name"
    }
}
