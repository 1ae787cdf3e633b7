/*
 * Stores a new carousel position by copying the current order state; a null state stays null.
 */
package com.cynetor.vnorderui.orders.summary

class SetExperienceCarouselPositionLambda(
    private val viewModel: OrderSummaryViewModel,
    private val position: Int
) {
    operator fun invoke() {
        viewModel.orderStateLiveData.value = viewModel.orderStateLiveData.value?.copy(
            experienceCarouselPosition = position
        )
    }
}
