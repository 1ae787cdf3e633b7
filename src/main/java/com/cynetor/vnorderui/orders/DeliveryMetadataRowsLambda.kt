/*
 * Fetches the rows for the selected section in the current venue through RowService, then passes
 * them to the fragment through applyRows.
 */
package com.cynetor.vnorderui.orders

import android.util.Log
import com.cynetor.vncore.CyneTor
import com.cynetor.vnorder.seats.service.RowService
import kotlinx.coroutines.CoroutineScope

// This is called from within a coroutine that is why it is set to suspend
suspend fun DeliveryMetadataFragment.loadRows(scope: CoroutineScope) {
    var rows: List<String>? = null
    try {
        CyneTor.instance.currentVenue?.let { venue ->
            val section = selectedSection
            if (section != null) {
                // The first call throws when no section has the selected name, so the catch runs
                // instead of applyRows.
                sections?.first { it.name == section }?.let {
                    rows = RowService(activity!!).fetchRowsAsync(
                        section,
                        venue,
                        it.aisles
                    ).await()
                }
            }
        }
        // Rows stay null without a venue or a selected section, and null is still applied.
        applyRows(rows)
    } catch (e: Exception) {
        Log.e("VN-DeliverMetaFragment", "Exception when getting rows via RowService", e)
    }
}
