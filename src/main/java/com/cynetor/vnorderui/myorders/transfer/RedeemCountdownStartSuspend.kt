/*
 * Starts the countdown for a newly stored record, shows the full countdown seconds at once, marks
 * redeem active and only then starts the timer.
 */
package com.cynetor.vnorderui.myorders.transfer

import experience.model.RedeemedExperience

internal suspend fun MyTransfersPageFragment.RedeemCountdownStartSuspend(
    transferItem: MyTransfersListItems.Item,
    countdownMillis: Long,
    redeemedExp: RedeemedExperience,
    expCountdownSeconds: Int
) {
    val countdownTimer = this.startCountdown(countdownMillis, redeemedExp, transferItem)
    dialogBinding.redeemActiveCountdownTextview.setText(this.formatCountdown(expCountdownSeconds))
    this.isRedeemActive = true
    countdownTimer.start()
}
