package com.cynetor.vnorderui.myorders

import androidx.fragment.app.FragmentActivity

import com.cynetor.vncore.CyneTor

/**
 * Coroutine that loads the orders into the adapter, from the network when connected, else from the database.
 */
private class InitialLoadCoroutine(
    private val activity: FragmentActivity,
    private val myOrdersAdapter: OrdersAdapter,
    private val fragment: MyOrdersPageFragment
) {

    suspend fun execute() {
        // Connectivity is checked once per call; when offline, the adapter is filled from the
        // database instead of the network.
        if (CyneTor.instance.checkIsConnected(activity)) {
            fragment.getAndFilterOrdersFromNetwork(myOrdersAdapter)
        } else {
            fragment.getAndFilterOrdersFromDatabase(myOrdersAdapter)
        }
    }
}
