package com.cynetor.vnorderui.stands

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine: Async load stand and navigate to delivery metadata.
 */
internal suspend fun loadStandCoroutine(menuFragment: MenuFragment, standId: String) {
    menuFragment.standsViewModel.loadStands().await()
    // Navigation must happen on the main thread, and only after the stand load finishes.
    withContext(Dispatchers.Main) {
        navigateToDeliverySeatMetadata(menuFragment)
    }
}
