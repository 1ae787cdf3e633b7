/*
 * Starts the redeem of a purchased experience. It logs analytics, builds a RedeemedExperience
 * whose countdown window begins now and awaits the redeem service. On success it applies the
 * update on the main dispatcher; on any exception it clears the redeem state there instead.
 */
package com.cynetor.vnorderui.orders.summary

import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import experience.model.RedeemedExperience

class RedeemExperienceLambda(
    internal val viewModel: OrderSummaryViewModel,
    internal val purchasedExperienceItem: PurchasedExperienceItem
) {

    suspend operator fun invoke() {
        try {
            viewModel.analytics.trackRedeemStarted(purchasedExperienceItem.uuid)

            val countdownSeconds = purchasedExperienceItem.countdownSeconds
            val now = System.currentTimeMillis()
            // Seconds become milliseconds to match the epoch-millis start time, so 90 seconds
            // gives an end of now + 90000.
            val endTime = now + (countdownSeconds * 1000)

            val redeemRequest = RedeemedExperience().apply {
                id = UUID.randomUUID().toString()
                orderUUID = purchasedExperienceItem.orderUUID
                uuid = purchasedExperienceItem.uuid
                duration = countdownSeconds
                startTime = now.toString()
                this.endTime = endTime.toString()
                isRedeemed = false
            }

            viewModel.redeemService.redeemAsync(redeemRequest).await()

            withContext(Dispatchers.Main) {
                redeemExperienceUpdate(redeemRequest)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                clearRedeemState()
            }
        }
    }
}
