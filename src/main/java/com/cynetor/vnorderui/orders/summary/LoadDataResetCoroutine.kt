package com.cynetor.vnorderui.orders.summary

internal class LoadDataResetCoroutine(
  private val viewModel: OrderSummaryViewModel,
) {

  // Publishes a load error on the state and then clears it again.
  public fun run() {
    // A null previous state stays null in both updates.
    val previousState = viewModel.getMutableState().value
    val orderSummaryState = previousState?.copy(error = OrderSummaryErrors.OrderSummaryLoadError)
    viewModel.getMutableState().setValue(orderSummaryState)

    // Replacing the error with NoError right away means observers get the load error once and the
    // state does not keep it.
    val orderSummaryState2 = orderSummaryState?.copy(error = OrderSummaryErrors.NoError)
    viewModel.getMutableState().setValue(
      orderSummaryState2
    )
  }

}
