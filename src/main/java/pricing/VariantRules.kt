package pricing

import app.menu.model.Variant

/** Price rules of a menu variant. */
object VariantRules {
    /** The variant's sale price in dollars: its price, else its price in cents. */
    @JvmStatic
    fun getSalePrice(variant: Variant, isSeasonTicketHolder: Boolean, isPreferredCardHolder: Boolean): Double =
        variant.price ?: (variant.priceInCents ?: 0) / 100.0
}
