/*
 * Refreshes stand data through the stand manager, then gives the loaded stands and menus to the
 * adapter on the main thread and marks the fragment as loaded.
 */
package com.cynetor.vnorderui.stands

import android.util.Log
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine: Reload stands when none are cached or loaded, then load stands and menus
 * and hand them to the adapter.
 */
internal suspend fun reloadStandsCoroutine2(
    adapter: StandsAdapter,
    fragment: StandsFragment,
    view: View
) {
    var needsLoad: Boolean
    try {
        val standManager = fragment.standManager
        val standsList = standManager.stands
        // Order status is loaded when nothing is cached, or when a fresh load returns no stands.
        if (!standsList.isNullOrEmpty()) {
            val loadedStands = standManager.loadStands().await()
            needsLoad = loadedStands.isNullOrEmpty()
        } else {
            needsLoad = true
        }
        if (needsLoad) {
            fragment.standManager.loadOrderStatus().await()
        }
    } catch (e: Exception) {
        Log.e("StandsFragment", "Could not reload stands.", e)
    }
    // Runs even if the refresh above failed, and exceptions from these loads are not caught here.
    val stands = fragment.standManager.loadStands().await()
    val menus = fragment.standManager.loadMenus().await()
    withContext(Dispatchers.Main) {
        updateStandsAdapterCoroutine(adapter, fragment, stands, menus)
    }
}
