package com.cynetor.vnorderui.orders.summary

/**
 * Sets [OrderSummaryErrors.RedeemError] on the ViewModel state, then immediately overwrites it
 * with [OrderSummaryErrors.NoError].
 */
internal fun RedeemExperienceLambda.clearRedeemState() {
    val currentState = viewModel.state.value
    val updatedState = currentState?.copy(error = OrderSummaryErrors.RedeemError)
    // When the state is null, both writes store null.
    viewModel.state.value = updatedState
    // NoError is always the final state. RedeemError lasts only between these two writes.
    viewModel.state.value = updatedState?.copy(error = OrderSummaryErrors.NoError)
}
