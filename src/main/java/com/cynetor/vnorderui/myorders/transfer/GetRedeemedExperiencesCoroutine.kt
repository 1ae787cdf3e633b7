/*
 * Fetches the redeemed experience for the given UUID through the view model's transfer repository,
 * suspending until it arrives.
 */
package com.cynetor.vnorderui.myorders.transfer

import redeemed.RedeemedExperience

internal class GetRedeemedExperiencesCoroutine(
    private val viewModel: MyTransfersFragmentViewModel,
    private val experienceUUID: String,
) {

    suspend fun execute(): RedeemedExperience {
        return viewModel.transferRepository.fetchRedeemedExperience(experienceUUID).await()
    }

}
