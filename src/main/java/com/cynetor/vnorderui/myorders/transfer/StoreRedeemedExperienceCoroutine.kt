/*
 * Saves the given redeemed experience through the view model's transfer repository and suspends
 * until the store finishes.
 */
package com.cynetor.vnorderui.myorders.transfer

import redeemed.RedeemedExperience

internal class StoreRedeemedExperienceCoroutine(
    private val viewModel: MyTransfersFragmentViewModel,
    private val redeemedExperience: RedeemedExperience,
) {

    suspend fun execute() {
        viewModel.transferRepository.storeRedeemedExperience(redeemedExperience).await()
    }

}
