/*
 * Forwards the countdown's finish to the fragment's redeemCountdownFinished handler.
 */
package com.cynetor.vnorderui.orders

internal fun TransferredAwardedExperiencesFragment.redeemCountdownFinishCoroutine() {
    redeemCountdownFinished()
}
