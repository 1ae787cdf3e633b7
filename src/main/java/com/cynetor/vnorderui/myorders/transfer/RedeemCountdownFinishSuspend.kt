/*
 * Refreshes the redeem dialog state after a failed redeem attempt.
 */
package com.cynetor.vnorderui.myorders.transfer

internal suspend fun MyTransfersPageFragment.RedeemCountdownFinishSuspend() {
    this.refreshRedeemState()
}
