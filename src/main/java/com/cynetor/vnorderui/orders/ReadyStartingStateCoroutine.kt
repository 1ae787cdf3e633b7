/*
 * Loads a transfer item's experience off the main thread, then shows it as redeemed, redeems it
 * once expired, or starts a countdown to expiry.
 */
package com.cynetor.vnorderui.orders

import com.cynetor.vnorderui.myorders.transfer.ListItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.ceil

internal suspend fun TransferredAwardedExperiencesFragment.readyStartingStateCoroutine(transferItem: ListItems.Item) {
    // The repository wait runs on the IO dispatcher, and the code after it resumes in the caller's
    // context.
    val noAction = withContext(Dispatchers.IO) {
        loadExperienceCoroutine(transferItem)
    }
    // A null result leaves the view unchanged.
    noAction?.let { redeemedExp ->
        if (redeemedExp.isRedeemed == false) {
            val now = System.currentTimeMillis()
            // expiry is stored as epoch millis in a string
            val expDate = redeemedExp.expiresAt!!.toLong()
            if (now >= expDate) {
                redeemExperience(transferItem, redeemedExp)
            } else {
                val countdownMillis = expDate.minus(now)
                // The seconds are rounded up, so 2500 ms remaining shows as 3 seconds, not 2.
                val expCountdownSeconds = ceil((expDate - now) / 1000.0).toInt()
                redeemCountdownStartCoroutine(countdownMillis, redeemedExp, expCountdownSeconds, transferItem)
            }
        } else {
            showRedeemed(transferItem)
            setCountdownActive(false)
        }
    }
}
