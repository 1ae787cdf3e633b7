/*
 * Fetches the redeemed experience for a transfer item, then updates the fragment's redemption
 * text.
 */
package com.cynetor.vnorderui.myorders.transfer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun updateExperienceViewToRedeemed(
	fragment: MyTransfersPageFragment,
	transferItem: MyTransfersListItems.Item,
) {
	val redeemedExp = fragment.experienceRepository.fetchRedeemedExperienceAsync(transferItem.uuid).await()
	// The text is a view, so it is updated on the main dispatcher after the fetch.
	withContext(Dispatchers.Main) {
		updateRedeemedText(fragment, redeemedExp)
	}
}
