package com.cynetor.vnorderui.orders.summary

import experience.model.RedeemedExperience

/**
 * Updates ViewModel state to reflect a successful experience redemption.
 *
 * Replaces the [PurchasedExperienceItem] in the current state with an updated copy that includes
 * [redeemedExp], then starts the redeem countdown.
 */
internal fun RedeemExperienceLambda.redeemExperienceUpdate(
    redeemedExp: RedeemedExperience
) {
    // Update existing state stored UI
    val currentState = viewModel.state.value
    // The item is found with indexOf, so the match depends on the item's equality.
    val idx = currentState?.purchasedExperienceItems?.indexOf(purchasedExperienceItem)
    val updatedPEI = purchasedExperienceItem.copy(redeemedExperience = redeemedExp)
    if (idx != null && idx >= 0 && currentState != null) {
        val experienceItems = currentState.purchasedExperienceItems.toMutableList()
        experienceItems[idx] = updatedPEI
        // A new list is stored through copy, so the state value is replaced rather than changed in
        // place.
        viewModel.state.value = currentState.copy(purchasedExperienceItems = experienceItems)
    }

    // Start redeem timers
    val redeemDuration = redeemedExp.remainingSeconds
    val experienceUUID = redeemedExp.uuid
    // The countdown starts even when no state exists. A null redeemed UUID falls back to the
    // purchased item's UUID.
    viewModel.startRedeemCountdown(redeemDuration, experienceUUID ?: purchasedExperienceItem.uuid)
}
