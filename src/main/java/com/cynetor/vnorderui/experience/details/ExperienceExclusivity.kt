package com.cynetor.vnorderui.experience.details

import app.menu.model.Variant
import com.cynetor.vnorder.experience.types.Restriction
import com.cynetor.vnorderui.experience.details.ExperienceDetailViewModel.ExclusivityState
import com.cynetor.vnpayment.data.PaymentMethod

/**
 * The detail's exclusivity state for a variant: open to all without a restriction; a season-ticket
 * item is open to holders, refused to others (signed in to ticketing or not); a preferred-card item
 * is open to card holders; a location-bound item needs the location check.
 */
internal fun ExperienceDetailViewModel.getExclusivityState(
    variant: Variant,
    isSeasonTicketHolder: Boolean,
    isPreferredCardHolder: Boolean
): ExclusivityState = when (variant.restriction) {
    null -> ExclusivityState.Unrestricted
    Restriction.SEASON_TICKET_HOLDER -> when {
        isSeasonTicketHolder -> ExclusivityState.SeasonTicketHolder
        hasTicketingAccount ->
            ExclusivityState.SeasonTicketHolderRestricted
        else -> ExclusivityState.LoggedOutSeasonTicketHolderRestricted
    }
    Restriction.PREFERRED_CARD_HOLDER ->
        if (isPreferredCardHolder) ExclusivityState.PreferredCardHolder else ExclusivityState.PreferredCardHolderRestricted
    Restriction.LOCATION_BOUND -> ExclusivityState.LocationExclusive
}

/** A saved card makes the user a preferred card holder (the restricted state's action adds one). */
internal val PaymentMethod.isPreferredCardHolder: Boolean
    get() = cardType != null
