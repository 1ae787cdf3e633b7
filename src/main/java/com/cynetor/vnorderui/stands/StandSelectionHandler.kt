package com.cynetor.vnorderui.stands

import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import app.order.model.FulfillmentType
import app.order.model.OrderType
import app.resources.ResourceIds
import com.cynetor.vncore.CyneTor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Stand selection handler.
 * Gets the menu at the given position and its matching stand, sets them in the cart provider,
 * launches work depending on the menu's fulfillment type, then navigates to the experience
 * menu or the stand menu depending on the stand's order type.
 */
internal class StandSelectionHandler(
    private val adapter: StandsAdapter,
    private val parent: ViewGroup
) : Function2<Int, Int, Unit> {
    internal val standsViewModel: StandsViewModel get() = adapter.standsViewModel

    /**
     * position indexes adapter.menus. Anything thrown here, including for an out-of-range
     * position, is caught and only printed.
     */
    override fun invoke(position: Int, view: Int) {
        try {
            val menus = adapter.menus ?: return
            val menu = menus[position]
            // If several stands share this menu id, the first one wins. If none does, stand is
            // null.
            val stand = adapter.stands?.filter { it.uuid == menu.standUuid }?.firstOrNull()
            // The cart provider is updated before any step that can throw, so it keeps this
            // selection even when navigation fails.
            standsViewModel.selectedMenu = menu
            standsViewModel.selectedStand = stand
            standsViewModel.selectedOrder = OrderType.values().firstOrNull { it.value == stand?.productType } ?: standsViewModel.selectedOrder
            val fulfillmentType = menu.serviceType
            // A null fulfillment type starts neither coroutine but still navigates.
            if (fulfillmentType != null) {
                val deliveryType = FulfillmentType.DELIVERY.value
                // Only an exact DELIVERY match refreshes. Any other value loads instead.
                if ((fulfillmentType as java.lang.String).contentEquals(deliveryType)) {
                    GlobalScope.launch {
                        StandsRefreshCoroutine(this@StandSelectionHandler, position)()
                    }
                } else {
                    GlobalScope.launch {
                        StandsLoadCoroutine(this@StandSelectionHandler, position)()
                    }
                }
            }

            // Both destinations get showBackButton = true.
            val bundle = bundleOf("showBackButton" to true)
            // Throws when no stand matches the menu; the exception is caught below
            val isExperience = stand?.productType?.equals(OrderType.EXPERIENCE.value)
            // A stand with a null order type also makes this null and throws. The coroutines are
            // already launched by then, so they still run.
            if (isExperience!!) {
                Navigation.findNavController(parent).navigate(
                    ResourceIds.action_stands_to_experiencemenu,
                    bundle
                )
                CyneTor.coreNavigation?.onNavigated()
            } else {
                Navigation.findNavController(parent).navigate(
                    ResourceIds.action_stands_to_standmenu,
                    bundle
                )
                CyneTor.coreNavigation?.onNavigated()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
