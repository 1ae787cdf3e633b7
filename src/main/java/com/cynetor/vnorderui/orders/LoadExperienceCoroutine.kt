/*
 * Looks up the redeemed experience for a transfer list item by its uuid and suspends until the
 * repository's request completes.
 */
package com.cynetor.vnorderui.orders

import app.experience.model.RedeemedExperience
import com.cynetor.vnorderui.myorders.transfer.ListItems

internal suspend fun TransferredAwardedExperiencesFragment.loadExperienceCoroutine(transferItem: ListItems.Item): RedeemedExperience? {
    return experienceRepository.fetchRedeemedExperience(transferItem.uuid).await()
}
