/*
 * Ends the fragment's menu-loading UI, then shows the no-orders placeholder regardless of whether
 * the initial load has happened.
 */
package com.cynetor.vnorderui.myorders

import android.view.View
import kotlin.coroutines.Continuation

internal class NoOrdersPlaceholderCoroutine(
    private val fragment: MyOrdersPageFragment,
    @Suppress("unused") private val continuation: Continuation<*>,
    @Suppress("unused") private val adapter: OrdersAdapter
) {
    suspend operator fun invoke() {
        fragment.handleUIForMenuLoading(false)
        fragment.bindings.noOrdersPlaceholder.visibility = View.VISIBLE
    }
}
