package app.menu.pricing

import app.menu.model.Variant

/** The price a fan pays for a variant. */
object VariantRules {
    /**
     * The variant's price in dollars (its cents, else its dollar price, else 0). The season-ticket and
     * loyalty flags pick no other price: the menu's variants carry one price only.
     */
    @JvmStatic
    fun calculatePrice(variant: Variant, isSeasonTicketHolder: Boolean, isLoyaltyMember: Boolean): Double =
        variant.priceInCents?.let { it / 100.0 } ?: variant.price ?: 0.0
}
