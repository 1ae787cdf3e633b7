/*
 * Awaits the stored redeem record for the item's uuid, then switches to the main thread because
 * the inner step updates dialog views.
 */
package com.cynetor.vnorderui.myorders.transfer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MyTransfersPageFragment.ReadyStartingStateSuspend(
    transferItem: MyTransfersListItems.Item,
) {
    val experienceDeferred = this.viewModel.fetchExperience(transferItem.uuid)
    val experience = experienceDeferred?.await()
    withContext(Dispatchers.Main) {
        ReadyStartingStateInnerSuspend(transferItem, experience)
    }
}
