/*
 * Does the same seat fetch and display, but as a suspend function of a CoroutineScope, so it can
 * be launched directly as a coroutine block. The fragment comes from the click listener's
 * mFragment. invoke runs loadSeats, which fetches inside one try and shows inside another, logging
 * either failure. The secondary constructor takes a continuation and discards it.
 */
package com.cynetor.vnorderui.orders

import android.util.Log
import com.cynetor.vncore.CyneTor
import com.cynetor.vnorder.seats.service.SeatService
import seats.model.Seat
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class DeliveryMetadataSeatsLoader(private val listSelectionClickListener: ListSelectionClickListener) : suspend (CoroutineScope) -> Unit {
    /** As the row picker's OK starts it: with no completion of its own. */
    constructor(listSelectionClickListener: ListSelectionClickListener, completion: Continuation<*>?) : this(listSelectionClickListener)

    /**
     * The scope argument is unused; all state is read from the fragment.
     */
    override suspend fun invoke(scope: CoroutineScope) = loadSeats()

    suspend fun loadSeats() {
        val fragment = listSelectionClickListener.mFragment
        var showSeats: List<Seat>?
        try {
            showSeats = fetchSeats(fragment)
        } catch(e: Exception) {
            Log.e("VN-DeliverMetaFragment", "Exception when getting seats via SeatService", e)
            // A failed fetch ends the call here without calling showSeats. A null fetch result is
            // still passed on to it.
            return
        }

        try {
            DeliveryMetadataFragment.showSeats(fragment, showSeats)
        } catch (e: Exception) {
            Log.e("VN-DeliverMetaFragment", "Exception when getting seats via SeatService", e)
        }

    }


    // Returns null when the venue, the selection or the section list is missing.
    private suspend fun fetchSeats(fragment: DeliveryMetadataFragment): List<Seat>? {
        val venue = CyneTor.currentVenue ?: return null

        if (DeliveryMetadataFragment.getSelectedSection(fragment) == null || DeliveryMetadataFragment.getSelectedRow(fragment) == null || DeliveryMetadataFragment.getSections(
                fragment
            ) == null
        ) {
            return null
        }

        // If the selected section is not in the list, first throws; loadSeats catches the
        // exception and logs it.
        val section = DeliveryMetadataFragment.getSections(fragment)!!.first { it.name == DeliveryMetadataFragment.getSelectedSection(fragment) }

        // create a new instance for each query
        val service = SeatService(mActivity = fragment.activity!!)
        val aisleId = DeliveryMetadataFragment.getStandsViewModel(fragment)?.selectedStand?.aisleId

        val showSeats: List<Seat>? = service.getSeatsAsync(
            DeliveryMetadataFragment.getSelectedSection(fragment)!!,
            DeliveryMetadataFragment.getSelectedRow(fragment)!!,
            venue,
            aisleId,
            section.aisleIds
        ).await()
        return showSeats
    }
}
