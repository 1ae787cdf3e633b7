/*
 * Starts a redeem: it checks the item owner, triggers a list refresh, stores a new
 * RedeemedExperience with start and end times, then starts the countdown on the main thread. Any
 * exception aborts the flow and refreshes the redeem state instead.
 */
package com.cynetor.vnorderui.myorders.transfer

import android.util.Log
import experience.model.RedeemedExperience
import com.cynetor.vnorderui.orders.summary.isRedeemed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

internal suspend fun MyTransfersPageFragment.RedeemCountdownExperienceSuspend(
    transferItem: MyTransfersListItems.Item,
) {
    try {
        // The result is discarded, but an exception here skips storing and goes straight to the
        // catch.
        this.viewModel.getExperienceStatus(transferItem.uuid)
        // Launches its own coroutine and is not awaited.
        this.viewModel.refreshUserItems()

        val expCountdownSeconds: Int = transferItem.countdownSeconds
        // Converts seconds to milliseconds, for example 20 seconds becomes 20000.
        val countdownMillis: Long = (expCountdownSeconds * 1000).toLong()
        val startTime: Long = System.currentTimeMillis()
        val startTimeString = startTime.toString()
        // Both times are stored as epoch-millisecond strings; ReadyStartingStateInnerSuspend later
        // parses expiresAt to resume the countdown.
        val endTime: Long = startTime + countdownMillis
        val endTimeString = endTime.toString()
        val redeemedExp = RedeemedExperience().apply {
            id = UUID.randomUUID().toString()
            orderUuid = transferItem.orderUuid
            itemUuid = transferItem.uuid
            countdownSeconds = expCountdownSeconds
            this.startedAt = startTimeString
            expiresAt = endTimeString
            isRedeemed = false
        }

        val redeemExperienceDeffered = this.viewModel.redeemExperience(redeemedExp)
        // Awaited so the record is stored before the timer starts.
        redeemExperienceDeffered?.await()
        withContext(Dispatchers.Main) {
            RedeemCountdownStartSuspend(transferItem = transferItem,
                countdownMillis = countdownMillis,
                redeemedExp = redeemedExp,
                expCountdownSeconds = expCountdownSeconds
            )
        }
    } catch (e: Exception) {
        Log.e("MyTransfersPageFragment", e.message, e)
        Log.e("MyTransfersPageFragment", "VNERROR: Error redeeming experience - ")
        withContext(Dispatchers.Main) {
            RedeemCountdownFinishSuspend()
        }
    }
}
