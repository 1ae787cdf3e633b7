package ticket

/** Who an experience's sale window (its occurrence) is open to; UNKNOWN for a category the app doesn't know. */
enum class TicketCategory {
    NONE,
    SEASON_TICKET_HOLDER,
    PREFERRED_CARD_HOLDER,
    LOCATION_BOUND,
    UNKNOWN
}
