package variant

import app.menu.model.Occurrence
import ticket.TicketCategory

/** The sale rules of a variant's occurrences. */
object VariantRules {
    /** The occurrence's category ("none", "season_ticket_holder", ...); UNKNOWN for any other or none. */
    fun categoryOf(occurrence: Occurrence): TicketCategory =
        TicketCategory.values().firstOrNull { it != TicketCategory.UNKNOWN && it.name.equals(occurrence.category, true) }
            ?: TicketCategory.UNKNOWN
}
