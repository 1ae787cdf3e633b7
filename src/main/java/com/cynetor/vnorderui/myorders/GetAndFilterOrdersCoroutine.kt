package com.cynetor.vnorderui.myorders

import android.view.View

internal class GetAndFilterOrdersCoroutine (
    private val fragment: MyOrdersPageFragment,
    private val orders: List<Any>
) {
    suspend operator fun invoke() {
        fragment.handleUIForMenuLoading(false)
        if (orders.isEmpty()) {
            fragment.bindings.noOrdersPlaceholder.apply {
                visibility = View.VISIBLE
            }
        }
        // Runs after the empty check, so on the first call the placeholder is hidden only
        // when there are orders.
        if (!fragment.hasLoadedInitial) {
            fragment.hasLoadedInitial = true
            fragment.bindings.noOrdersPlaceholder.apply {
                if (visibility == View.VISIBLE && orders.isNotEmpty()) {
                    visibility = View.GONE
                }
            }
        }
    }
}
