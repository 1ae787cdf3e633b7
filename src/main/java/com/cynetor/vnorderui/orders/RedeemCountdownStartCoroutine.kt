/*
 * Builds the expiry timer, shows the starting seconds and marks the countdown active before
 * starting the timer.
 */
package com.cynetor.vnorderui.orders

import android.os.CountDownTimer
import app.experience.model.RedeemedExperience
import com.cynetor.vnorderui.myorders.transfer.ListItems

internal fun TransferredAwardedExperiencesFragment.redeemCountdownStartCoroutine(
    countdownMillis: Long,
    redeemedExp: RedeemedExperience,
    expCountdownSeconds: Int,
    transferItem: ListItems.Item
): CountDownTimer {
    val runningCountdown = startRedeemCountdown(countdownMillis, redeemedExp, transferItem)
    dialogBinding.redeemActiveCountdownTextview.text = formatCountdown(expCountdownSeconds)
    setCountdownActive(true)
    // The started timer is returned so the caller can keep and cancel it.
    return runningCountdown.start()
}
