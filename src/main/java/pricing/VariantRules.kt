package pricing

import app.menu.model.Occurrence
import app.menu.model.Variant
import com.cynetor.vnorder.experience.types.Restriction
import com.cynetor.vnorder.stands.model.VariantSale

/** Price rules of a menu variant. */
object VariantRules {
    /** The variant's sale price in dollars: its price, else its price in cents. */
    @JvmStatic
    fun getSalePrice(variant: Variant, isSeasonTicketHolder: Boolean, isPreferredCardHolder: Boolean): Double =
        variant.price ?: (variant.priceInCents ?: 0) / 100.0

    /** The price of the variant's cart line: its sale price (the menu's variants carry one price only). */
    @JvmStatic
    fun calculatePrice(variant: Variant, isSeasonTicketHolder: Boolean, isLoyaltyMember: Boolean): Double =
        getSalePrice(variant, isSeasonTicketHolder, false)

    /** The occurrence's category ("none", "season_ticket_holder", ...); UNKNOWN for any other or none. */
    @JvmStatic
    fun categoryOf(occurrence: Occurrence): Restriction =
        Restriction.values().firstOrNull { it != Restriction.UNKNOWN && it.name.equals(occurrence.category, true) }
            ?: Restriction.UNKNOWN

    /** What the fan pays for the variant: its sale price. */
    @JvmStatic
    fun priceFor(variant: Variant, isSeasonTicketHolder: Boolean, isPreferredCardHolder: Boolean): Double =
        getSalePrice(variant, isSeasonTicketHolder, isPreferredCardHolder)

    /** Who may order the variant: its restriction, or NONE when anyone may. */
    @JvmStatic
    fun ticketCategories(variant: Variant): List<Restriction> = listOf(variant.restriction ?: Restriction.NONE)

    /**
     * The variant's category that the fan meets (a location-bound one always: the location check
     * decides), or with [orDefault] its first category whoever the fan is; null when the fan meets none.
     */
    @JvmStatic
    fun restrictionFor(variant: Variant, isSeasonTicketHolder: Boolean, isPreferredCardHolder: Boolean, orDefault: Boolean): Restriction? =
        ticketCategories(variant).firstOrNull {
            orDefault || it == Restriction.LOCATION_BOUND || (it == Restriction.SEASON_TICKET_HOLDER && isSeasonTicketHolder) ||
                (it == Restriction.PREFERRED_CARD_HOLDER && isPreferredCardHolder)
        }

    /** Where a location-bound variant may be ordered. */
    @JvmStatic
    fun locationRestriction(variant: Variant): VariantSale.Location? = variant.sale?.location

    /** The bank of a preferred-card variant's card: the menu's variants name none. */
    @JvmStatic
    fun bankName(variant: Variant): String? = null
}
