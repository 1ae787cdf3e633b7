/*
 * Restores the redeem dialog from a stored record: an unredeemed record with time left resumes its
 * countdown for the remaining time, an expired one completes the redeem, and a redeemed one shows
 * the ready state. A null record changes nothing.
 */
package com.cynetor.vnorderui.myorders.transfer

import experience.model.RedeemedExperience
import com.cynetor.vnorderui.orders.summary.isRedeemed

internal suspend fun MyTransfersPageFragment.ReadyStartingStateInnerSuspend(
    transferItem: MyTransfersListItems.Item,
    experience: RedeemedExperience?,
) {
    if (experience != null) {
        if (experience.isRedeemed == false) {
            val currentTime = System.currentTimeMillis()
            // expiresAt holds epoch milliseconds as a string, as written by
            // RedeemCountdownExperienceSuspend.
            val expiresAt = experience.expiresAt!!.toLong()
            if (currentTime < expiresAt) {
                val remainingTime = expiresAt - currentTime
                // Rounds up, so 1500 ms left shows 2 seconds rather than 1.
                val countdown = Math.ceil(remainingTime.toDouble() / 1000).toInt()
                val countdownTimer = this.startCountdown( remainingTime, experience, transferItem )
                dialogBinding.redeemActiveCountdownTextview.setText(this.formatCountdown(countdown))
                this.isRedeemActive = true
                countdownTimer.start()
            } else {
                this.completeRedeem(transferItem, experience)
            }
        } else {
            this.setReadyState(transferItem)
            this.isRedeemActive = false
        }
    }
}
