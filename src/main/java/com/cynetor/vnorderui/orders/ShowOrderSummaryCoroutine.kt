/*
 * Moves from checkout to the order summary once an order is placed. It clears the selected time,
 * auth token and cart, then builds summary arguments that flag experience orders. With the
 * navigation-controller launch source it swaps in an OrderSummaryFragment by a fragment
 * transaction; otherwise it navigates through the Navigation component. Both paths hide the
 * pay-now progress bar, and analytics records the placed order last.
 */
package com.cynetor.vnorderui.orders

import android.view.View
import androidx.navigation.Navigation
import com.cynetor.vncore.CyneTor
import com.cynetor.vnorder.AppState
import com.cynetor.vnorderui.orders.summary.OrderSummaryEntryPoint
import com.cynetor.vnorderui.orders.summary.OrderSummaryFragment
import app.order.model.OrderType as ItemType
import app.cart.model.Order
import app.resources.FragmentHolder
import app.resources.ResourceIds

internal suspend fun CheckoutFragment.showOrderSummary(
    order: Order,
    view: View
) {
    timePickerViewModel.setSelectedTime(null)

    AppState.authToken = null
    AppState.cart = null

    // Only this exact launch source uses manual transactions; a null or any other value takes the
    // Navigation component route below.
    if (launchSource != null && launchSource.equals("VN_NAVIGATION_CONTROLLER")) {
        val orderSummaryFragment = OrderSummaryFragment()
        val navArgs = OrderSummaryFragment.createArguments(
            order.orderItemType() == ItemType.EXPERIENCE.value,
            orderUUID = order.unifiedId(), previousFlow = OrderSummaryEntryPoint.CHECKOUT
        )
        orderSummaryFragment.arguments = navArgs
        // if a host fragment is registered, replace it instead of the default container
        if (FragmentHolder.fragment != null) {
            FragmentHolder.fragment?.fragmentManager
                ?.also {
                    it.beginTransaction()
                        ?.replace(FragmentHolder.fragment!!.id, orderSummaryFragment)
                        ?.addToBackStack("CyneTor.OrderSummaryFragment")
                        ?.commit()
                }
            // Runs the committed replace immediately instead of leaving it queued.
            FragmentHolder.fragment?.fragmentManager?.executePendingTransactions()
        } else {
            fragmentManager?.also {
                it.beginTransaction()
                    ?.replace(
                        ResourceIds.fragment_vnorderui_nav, orderSummaryFragment
                    )
                    ?.addToBackStack("VNOrderUIActivity.OrderSummaryFragment")
                    ?.commit()
            }
            fragmentManager?.executePendingTransactions()
        }
        hidePayNowProgressBar()
    } else {
        val navArgs = OrderSummaryFragment.createArguments(
            order.orderItemType() == ItemType.EXPERIENCE.value,
            orderUUID = order.unifiedId(), previousFlow = OrderSummaryEntryPoint.CHECKOUT
        )
        Navigation.findNavController(view)
            .navigate(
                ResourceIds.action_checkout_to_ordersummary, navArgs

            )

        // Only this route notifies core navigation that the order was placed.
        CyneTor.instance.getCoreNavigation()?.onOrderPlaced()
        hidePayNowProgressBar()
    }

    analytics.orderPlaced(order.unifiedId())
}
