/*
 * Marks the tutorial as seen in AppState and ends the menu-loading UI; only on the first call, it
 * also hides the no-orders placeholder if showing, and later calls leave it alone.
 */
package com.cynetor.vnorderui.myorders

import android.view.View
import com.cynetor.vnorder.AppState
import kotlin.coroutines.Continuation

internal class OrdersLoadedCoroutine(
    private val fragment: MyOrdersPageFragment,
    @Suppress("unused") private val continuation: Continuation<*>,
    @Suppress("unused") private val adapter: OrdersAdapter
) {
    suspend operator fun invoke() {
        AppState.setTutorialSeen(true)
        fragment.handleUIForMenuLoading(false)
        if (!fragment.hasLoadedInitial) {
            fragment.hasLoadedInitial = true
            fragment.bindings.noOrdersPlaceholder.apply {
                if (visibility == View.VISIBLE) {
                    visibility = View.GONE
                }
            }
        }
    }
}
