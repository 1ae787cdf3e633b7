/*
 * Turns a variant and the holder flags into the screen's ViewState. It stores the variant, event
 * ID and flags on the view model, then asks VariantRules for the price, the categories and two
 * restriction results. Those are mapped to an exclusivity state and string resources, and an async
 * purchase limit update may be started. Finally one ViewState is posted to _stateLiveData, whose
 * value setter must run on the main thread.
 */
package com.cynetor.vnorderui.experience.details

import app.menu.model.Variant
import com.cynetor.vnorder.experience.types.Restriction as TicketCategory
import pricing.VariantRules
import app.resources.StringResources
import com.cynetor.vnorderui.experience.details.ExperienceDetailViewModel.ExclusivityState
import com.cynetor.vnorderui.experience.details.ExperienceDetailViewModel.ViewState

internal fun ExperienceDetailViewModel.setStateFromVariant(
    variant: Variant,
    isSeasonTicketHolder: Boolean,
    isPreferredCardHolder: Boolean,
    shouldUpdatePurchaseLimit: Boolean?,
    preferredCardHolderChanged: Boolean
) {
    // Set the current variant
    _currentVariant = variant

    // Set the event ID
    _eventId = variant.eventId ?: ""

    // Update season ticket holder and preferred card holder states
    this.isSeasonTicketHolder = isSeasonTicketHolder
    this.isPreferredCardHolder = isPreferredCardHolder

    // Quantity controls show only when the price under these flags is exactly 0.0, so 0.0 shows
    // them and 4.5 hides them.
    val showQuantityControls = VariantRules.priceFor(
        variant,
        isSeasonTicketHolder,
        isPreferredCardHolder
    ) == 0.0

    // Get ticket categories for variant
    val categories = VariantRules.ticketCategories(variant)

    // Called with false here and with true for defaultRestriction below; this result picks the
    // exclusivity state, and the other picks the string resources.
    val isBothRestricted = VariantRules.restrictionFor(
        variant,
        isSeasonTicketHolder,
        isPreferredCardHolder,
        false
    )

    val exclusivityState = when (isBothRestricted) {
        TicketCategory.SEASON_TICKET_HOLDER -> {
            ExclusivityState.SeasonTicketHolder
        }
        TicketCategory.LOCATION_BOUND -> {
            val location = VariantRules.locationRestriction(variant)
            // Location state and target are set only when a location restriction exists, but the
            // state is LocationExclusive either way.
            if (location != null) {
                setLocationState(toLocationState(location))
                setTargetLocation(location.target)
            }
            ExclusivityState.LocationExclusive
        }
        TicketCategory.PREFERRED_CARD_HOLDER -> {
            ExclusivityState.PreferredCardHolder
        }

        else -> {
            // Order matters: NONE beats every other category, then season ticket split by login,
            // then preferred card holder, so a logged-out variant listing both holder categories
            // becomes LoggedOutSeasonTicketHolderRestricted.
            when {
                categories.contains(TicketCategory.NONE) -> ExclusivityState.Unrestricted

                categories.contains(TicketCategory.SEASON_TICKET_HOLDER) && !isLoggedIn ->
                    ExclusivityState.LoggedOutSeasonTicketHolderRestricted

                categories.contains(TicketCategory.SEASON_TICKET_HOLDER) ->
                    ExclusivityState.SeasonTicketHolderRestricted

                categories.contains(TicketCategory.PREFERRED_CARD_HOLDER) ->
                    ExclusivityState.PreferredCardHolderRestricted

                else -> ExclusivityState.Unknown
            }
        }
    }

    val defaultRestriction = VariantRules.restrictionFor(
        variant,
        isSeasonTicketHolder,
        isPreferredCardHolder,
        true
    )

    var title: String?
    var actionText: String?
    var errorMessage: String?

    if (exclusivityState == ExclusivityState.PreferredCardHolder ||
        exclusivityState == ExclusivityState.PreferredCardHolderRestricted
    ) {
        // Include the bank in the title when the variant names one
        title = if (VariantRules.bankName(variant) != null) {
            // The title resource must exist for this restriction or the !! throws, and the bank
            // name fills its format argument.
            context.getString(
                getTitleResId(defaultRestriction)!!,
                VariantRules.bankName(variant)
            ) ?: context.getString(StringResources.preferred_card_holder_title_no_bank)
        } else
            context.getString(StringResources.preferred_card_holder_title_no_bank)

        actionText = title
        // A missing error resource throws here as well.
        errorMessage = context.getString(getErrorResId(defaultRestriction)!!)
    } else {
        if (exclusivityState == ExclusivityState.LoggedOutSeasonTicketHolderRestricted)
            clearMaxItemLimit()

        // Outside the preferred card holder states, each string is null when no resource exists
        // for the restriction.
        title = getTitleResId(defaultRestriction)?.let { context.getString(it) }
        actionText = getActionTextResId(defaultRestriction)?.let { context.getString(it) }
        errorMessage = getErrorResId(defaultRestriction)?.let { context.getString(it) }
    }

    // True stores false and updates, false stores true and skips the update, and null keeps the
    // stored flag, updating only if it is still false.
    if (shouldUpdatePurchaseLimit != null)
        purchaseLimitUpdated = !shouldUpdatePurchaseLimit

    if (shouldUpdatePurchaseLimit == true || !purchaseLimitUpdated) {
        updatePurchaseLimitAsync()
    }

    _stateLiveData.value = ViewState(
        status = exclusivityState,
        salePrice = getSalePriceString(variant),
        showQuantityControls = showQuantityControls,
        title = title,
        actionText = actionText,
        errorMessage = errorMessage,
        preferredCardHolderChanged = preferredCardHolderChanged,
        purchaseLimitUpdated = purchaseLimitUpdated
    )
}
