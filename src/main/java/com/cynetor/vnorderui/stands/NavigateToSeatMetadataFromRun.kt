package com.cynetor.vnorderui.stands

import androidx.navigation.Navigation
import app.resources.ResourceIds
import com.cynetor.vncore.CyneTor

/**
 * Navigate to seat metadata (delivery) when the current seat does not belong to the stand.
 */
internal fun navigateToSeatMetadataFromRun(menuFragment: MenuFragment) {
    // Skips navigation when the fragment's view is gone, for example if it was destroyed during
    // the async seat check.
    val view = menuFragment.view ?: return
    Navigation.findNavController(view).navigate(ResourceIds.action_standmenu_to_delivery_seat_metadata)
    CyneTor.coreNavigation?.onNavigated()
}
