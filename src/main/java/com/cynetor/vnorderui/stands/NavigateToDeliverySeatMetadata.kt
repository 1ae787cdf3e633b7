/*
 * Moves from the stand menu to the delivery seat metadata screen and tells core navigation about
 * it.
 */
package com.cynetor.vnorderui.stands

import androidx.navigation.Navigation
import app.resources.ResourceIds
import com.cynetor.vncore.CyneTor

/**
 * Navigate to delivery seat metadata screen.
 */
internal fun navigateToDeliverySeatMetadata(menuFragment: MenuFragment) {
    // Skips navigation when the fragment has no view.
    val view = menuFragment.view ?: return
    Navigation.findNavController(view).navigate(ResourceIds.action_standmenu_to_delivery_seat_metadata)
    CyneTor.coreNavigation?.onNavigated()
}
