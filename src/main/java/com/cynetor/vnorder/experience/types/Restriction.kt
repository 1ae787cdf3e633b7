package com.cynetor.vnorder.experience.types

/** Who may order an experience variant (the variant's `restriction`); none (or NONE) means anyone. */
enum class Restriction {
    SEASON_TICKET_HOLDER,
    LOCATION_BOUND,
    PREFERRED_CARD_HOLDER,
    NONE
}
