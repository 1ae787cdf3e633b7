/*
 * Refreshes the checkout list and, once the cart has no items, clears the pickup time and the
 * shared cart, then pops checkout off the back stack in one of two ways, chosen by launch source.
 */
package com.cynetor.vnorderui.orders

import androidx.navigation.Navigation
import app.cart.model.Cart
import app.resources.FragmentHolder
import com.cynetor.vncore.CyneTor
import com.cynetor.vnorder.AppState

internal fun CheckoutFragment.clearCartAndNavigate(cart: Cart?) {
    cartEntryAdapter?.run { notifyDataSetChanged() }
    invokeHandleOrderAhead()
    val cartItems = cart?.items
    // Leave checkout once the cart is empty
    if (cartItems.isNullOrEmpty()) {
        invokeGetTimePickerViewModel().setPickupTime(null)
        AppState.cart = null
        if (launchSource == "VN_NAVIGATION_CONTROLLER") {
            // Inside apply, fragmentManager is the holder fragment's; only a missing holder falls
            // through to this fragment's asynchronous pop.
            FragmentHolder.fragment?.apply {
                fragmentManager?.popBackStackImmediate()
            } ?: run {
                fragmentManager?.popBackStack()
            }
        } else {
            val navController = Navigation.findNavController(requireView())
            navController.popBackStack()
            CyneTor.instance.coreNavigation?.trackNavigation()
        }
    }
}
