package com.cynetor.vnorderui.orders.summary

import android.os.CountDownTimer

/**
 * The redeem countdown of one purchased experience on the receipt: each tick shows the time left on
 * the item's card; at the end the item shows as redeemed and its timer is dropped.
 */
class TransferCountdownTimer(
    private val viewModel: OrderSummaryViewModel,
    private val uuid: String,
    startSeconds: Long,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    var secondsLeft: Long = startSeconds
        private set

    override fun onTick(millisUntilFinished: Long) {
        secondsLeft = millisUntilFinished / 1000
        viewModel.showCountdown(uuid, millisUntilFinished)
    }

    override fun onFinish() {
        secondsLeft = 0
        viewModel.finishCountdown(uuid)
    }
}
