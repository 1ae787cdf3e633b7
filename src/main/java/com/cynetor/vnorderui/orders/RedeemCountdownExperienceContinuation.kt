/*
 * Starts a countdown redemption for a transferred item. It first marks the item as redeeming in
 * the fragment's view model. It then builds a RedeemedExperience whose start and expiry are
 * epoch-millisecond strings and waits for the view model to save it. Only after that save
 * completes does it switch to the main thread to start the countdown. Any exception is logged, and
 * the countdown is finished on the main thread instead.
 */
package com.cynetor.vnorderui.orders

import android.util.Log
import com.cynetor.vnorderui.myorders.transfer.ListItems.Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import redemption.RedeemedExperience
import java.util.UUID

internal suspend fun TransferredAwardedExperiencesFragment.redeemCountdownExperience(transferItem: Item) {
    try {
        TransferredAwardedExperiencesFragment.getViewModel(this).setRedeeming(transferItem.uuid)

        val seconds = transferItem.countdownSeconds
        // The expiry is this many milliseconds after now; for example, 90 seconds gives 90000 ms,
        // so expiresAt is now plus 90000.
        val millisecond = (seconds * 1000).toLong()
        val now = System.currentTimeMillis()
        val startedAt = now.toString()
        val expiredAt = (now + millisecond).toString()

        val redeemedExperience = RedeemedExperience().apply {
            id = UUID.randomUUID().toString()
            orderUuid = transferItem.orderUuid
            itemUuid = transferItem.uuid
            this.seconds = seconds
            this.startedAt = startedAt
            expiresAt = expiredAt
            isRedeemed = false
        }

        TransferredAwardedExperiencesFragment.getViewModel(this).saveRedeemedExperienceAsync(redeemedExperience).await()

        withContext(Dispatchers.Main) {
            redeemCountdownStartCoroutine(millisecond, redeemedExperience, seconds)
        }
    } catch (e: Exception) {
        Log.e("TransferAwardExpFrag", e.message, e)
        Log.e("TransferAwardExpFrag", "VNERROR: Error redeeming experience - " )

        withContext(Dispatchers.Main) {
            redeemCountdownFinishCoroutine()
        }
    }
}
