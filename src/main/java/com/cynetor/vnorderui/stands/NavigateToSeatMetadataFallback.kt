package com.cynetor.vnorderui.stands

import androidx.navigation.Navigation
import app.resources.ResourceIds
import com.cynetor.vncore.CyneTor

/**
 * Navigate to seat metadata when there is no current seat.
 */
internal fun navigateToSeatMetadataFallback(menuFragment: MenuFragment) {
    // Same destination as the other seat routes. Returns without navigating if the fragment has no
    // view.
    val view = menuFragment.view ?: return
    Navigation.findNavController(view).navigate(ResourceIds.action_standmenu_to_delivery_seat_metadata)
    CyneTor.coreNavigation?.onNavigated()
}
