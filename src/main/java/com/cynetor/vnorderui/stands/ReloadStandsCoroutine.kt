package com.cynetor.vnorderui.stands

import com.cynetor.vncore.CyneTor
import com.cynetor.vnorder.stands.service.StandServiceEvent

internal class ReloadStandsCoroutine(private val viewModel: StandsViewModel) {

    /**
     * The result may be null. Categories and items are then set to null and submitted as null.
     */
    suspend operator fun invoke(): StandServiceEvent? {
        // Load the stands
        val standsResult = viewModel.standRepository.fetchStands().await()

        // Populate the categories and items
        viewModel.menus = standsResult?.categories
        viewModel.stands = standsResult?.items

        // Submit the items and categories
        viewModel.submitStands(viewModel.stands).await()
        // Items are submitted before categories, and each submit is awaited. A null payment check
        // leaves delivery disabled.
        viewModel.submitMenus(viewModel.menus).await()

        // Update whether delivery is enabled for the current user
        viewModel.isDeliveryEnabled =
            viewModel.sessionRepository.checkPayment(CyneTor.user?.userUUID ?: "")?.valid
                ?: false

        // Return the result
        return standsResult
    }
}
