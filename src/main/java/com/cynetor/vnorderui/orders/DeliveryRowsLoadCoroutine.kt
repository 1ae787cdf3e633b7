/*
 * Loads seat rows for the chosen section at the current event and venue, then hands them to the
 * fragment.
 */
package com.cynetor.vnorderui.orders

import android.util.Log
import com.cynetor.vncore.CyneTor
import com.cynetor.vnorder.seats.service.RowService

internal suspend fun ConfirmClickListener.loadDeliveryRows() {
    try {
        val target = fragment
        val service = RowService(
            fragment.context!!,
        )
        val eventId = fragment.getEventId()!!
        val currentVenue = CyneTor.instance.currentVenue!!
        val section = fragment.getSections()!![selection.element].aisleIds
        val rows = service.fetchRows(eventId, currentVenue, section).await()
        target.setRows(rows)
    } catch (e: Exception) {
        // A null hit by any !! call, a bad section index or a failed fetch lands here, and setRows
        // is skipped.
        Log.e("VN-DeliverMetaFragment", "Exception when getting rows via RowService", e)
    }
}
