/*
 * Fetches the seats for the fragment's selected section and row and hands them to
 * DeliveryMetadataFragment.showSeats. loadSeats runs fetchSeats first, then the display step, each
 * inside its own try, so a failure in either is logged instead of thrown. A failed fetch stops
 * before the display step. fetchSeats reads the current venue, the selections and the section list
 * from the fragment, then awaits one SeatService query.
 */
package com.cynetor.vnorderui.orders

import android.util.Log
import com.cynetor.vncore.CyneTor
import com.cynetor.vnorder.seats.service.SeatService
import seats.model.Seat

class AlertDialogSeatLoader(private val deliveryMetadataFragment: DeliveryMetadataFragment) {
    suspend fun loadSeats() {
        var showSeats: List<Seat>?
        try {
            showSeats = fetchSeats()
        } catch(e: Exception) {
            Log.e("VN-DeliverMetaFragment", "Exception when getting seats via SeatService", e)
            // The call ends here when the fetch threw, so showSeats is not reached. A null fetch
            // result, by contrast, is still passed on to it.
            return
        }
        try {
            DeliveryMetadataFragment.showSeats(deliveryMetadataFragment, showSeats)
        } catch (e: Exception) {
            Log.e("VN-DeliverMetaFragment", "Exception when getting seats via SeatService", e)
        }
    }

    // Returns null when the venue, the selection or the section list is missing.
    private suspend fun fetchSeats(): List<Seat>? {

        val venue = CyneTor.currentVenue ?: return null

        // All three values must be present. The section list is searched by the selected name
        // below, and both selections are force-unwrapped in the query.
        if (DeliveryMetadataFragment.getSelectedSection(deliveryMetadataFragment) == null || DeliveryMetadataFragment.getSelectedRow(deliveryMetadataFragment) == null || DeliveryMetadataFragment.getSections(
                deliveryMetadataFragment
            ) == null
        ) {
            return null
        }

        val section =
            DeliveryMetadataFragment.getSections(deliveryMetadataFragment)!!.first { it.name == DeliveryMetadataFragment.getSelectedSection(deliveryMetadataFragment) }

        // create a new instance for each query
        val service = SeatService(mActivity = deliveryMetadataFragment.activity!!)
        val aisleId = DeliveryMetadataFragment.getStandsViewModel(deliveryMetadataFragment)?.selectedStand?.aisleId

        val showSeats: List<Seat>? = service.getSeatsAsync(
            DeliveryMetadataFragment.getSelectedSection(deliveryMetadataFragment)!!,
            DeliveryMetadataFragment.getSelectedRow(deliveryMetadataFragment)!!,
            venue,
            aisleId,
            section.aisleIds
        ).await()
        return showSeats
    }
}
