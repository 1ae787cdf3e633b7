package pricing

import app.menu.model.Variant

/** A cart line's pricing for a variant. */
object VariantPricing {
    /** The variant's price for the fan (dollars, as text) and the id the line orders it by (the variant's). */
    @JvmStatic
    fun resolvePricing(variant: Variant, isSeasonTicketHolder: Boolean, isPreferredCardHolder: Boolean): Pair<String?, String?>? =
        Pair(VariantRules.getSalePrice(variant, isSeasonTicketHolder, isPreferredCardHolder).toString(), variant.uuid)
}
