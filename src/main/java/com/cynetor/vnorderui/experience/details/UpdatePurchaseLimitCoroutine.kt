package com.cynetor.vnorderui.experience.details

/**
 * Re-applies the state of the current variant with the stored holder flags.
 */
internal suspend fun ExperienceDetailViewModel.updatePurchaseLimit() =
    setState(_currentVariant, isSeasonTicketHolder, isPreferredCardHolder, false)
