/*
 * Moves the user from a stand's menu to checkout. It applies the selected stand's member
 * affiliations to the shared cart and awaits an order total from OrderService on the IO
 * dispatcher. Only after that succeeds does it open checkout. When the launch source is the
 * navigation controller, checkout opens through a fragment transaction; otherwise it goes through
 * the navigation graph. Each failure is logged under the MenuFragment tag, shown through the
 * fragment's showError, and ends the call.
 */
package com.cynetor.vnorderui.stands

import android.util.Log
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import app.menu.model.MemberAffiliations
import app.order.model.applyMemberAffiliations
import app.resources.FragmentHolder
import app.resources.ResourceIds
import com.cynetor.vncore.CyneTor
import com.cynetor.vnorder.AppState
import com.cynetor.vnorder.orders.service.OrderService
import com.cynetor.vnorderui.orders.CheckoutFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ViewCartTappedCoroutine2(
    private val fragment: MenuFragment
) {

    suspend fun invoke() {
        // Affiliations are applied before the total is requested, so the request sees them. When
        // no stand is selected, an empty MemberAffiliations is applied.
        AppState.cart?.let {
            val context = fragment.requireContext()
            val memberAffiliations = fragment.standsViewModel.selectedStand?.memberAffiliations ?: MemberAffiliations()
            it.applyMemberAffiliations(context, memberAffiliations)
        }
        try {
            // With no cart, the call ends quietly, with no error shown and no navigation.
            val cart = AppState.cart ?: return
            // The result is not kept. Awaiting it only decides whether navigation goes ahead,
            // since any failure returns early below.
            withContext(Dispatchers.IO) {
                OrderService(context = fragment.requireContext()).getOrderTotal(cart).await()
            }
        } catch (e: OrderService.OrdersException) {
            Log.e("MenuFragment", "Error getting order total.", e)
            fragment.showError(e.error.message ?: fragment.defaultErrorMessage)
            return
        } catch (e: Exception) {
            Log.e("MenuFragment", "Error getting order total.", e)
            fragment.showError(fragment.defaultErrorMessage)
            return
        }
        // Reached only after the total succeeded.
        fragment.setAppBarDragEnabled(true)
        fragment.checkoutActions?.hideError()
        val launchSource = fragment.launchSource
        // Only this exact launch source uses fragment transactions. Any other value, or null, goes
        // through the navigation graph.
        if (launchSource != null && launchSource == "VN_NAVIGATION_CONTROLLER") {
            val checkoutFragment = CheckoutFragment()
            val bundle = bundleOf(
                Pair("LAUNCH_SOURCE", "VN_NAVIGATION_CONTROLLER"),
                Pair("fromFragment", "StandMenuFragment")
            )
            checkoutFragment.arguments = bundle
            // An integrator-hosted fragment is replaced in place; otherwise the order UI's own container is used
            val holderFragment = FragmentHolder.fragment
            if (holderFragment != null) {
                val fragmentManager = holderFragment.getFragmentManager()
                if (fragmentManager != null) {
                    fragmentManager.beginTransaction()
                        ?.replace(holderFragment.id, checkoutFragment)
                        ?.addToBackStack("CyneTor.CheckoutFragment")
                        ?.commit()
                }
                // Runs the queued replace at once instead of on a later main-loop pass.
                FragmentHolder.fragment?.getFragmentManager()?.executePendingTransactions()
            } else {
                val fragmentManager = fragment.fragmentManager
                if (fragmentManager != null) {
                    fragmentManager.beginTransaction()
                        .replace(ResourceIds.fragment_vnorderui_nav, checkoutFragment)
                        .addToBackStack("VNOrderUIActivity.CheckoutFragment")
                        .commit()
                }
                fragmentManager?.executePendingTransactions()
            }
        } else {
            try {
                // findNavController throws if the view has no NavController, and navigate throws
                // if the action is not valid from the current destination. Both cases land in the
                // catch below.
                val nav = Navigation.findNavController(fragment.requireView())
                val bundle =
                    bundleOf(Pair("fromFragment", "StandMenuFragment"))
                nav.navigate(ResourceIds.action_standmenu_to_checkout, bundle)
                CyneTor.coreNavigation?.trackNavigation()
            } catch (ex: Exception) {
                Log.e("MenuFragment", "Navigation error.", ex)
                fragment.showError(fragment.defaultErrorMessage)
            }
        }
    }
}
