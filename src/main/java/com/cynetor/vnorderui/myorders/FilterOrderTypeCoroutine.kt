/*
 * Switches to the main dispatcher and hands the given item list to the adapter as its items.
 */
package com.cynetor.vnorderui.myorders

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FilterOrderTypeCoroutine(
    private val myOrdersAdapter: OrdersAdapter,
    private val itemList: ArrayList<Any>
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            myOrdersAdapter.items = itemList
        }
    }
}
