package com.cynetor.vnorder.experience.types

/**
 * Who may order an experience variant (the variant's `restriction`), or whom a sale window (an
 * occurrence's category) is open to; none (or NONE) means anyone, UNKNOWN a category the app doesn't know.
 */
enum class Restriction {
    SEASON_TICKET_HOLDER,
    LOCATION_BOUND,
    PREFERRED_CARD_HOLDER,
    NONE,
    UNKNOWN
}
