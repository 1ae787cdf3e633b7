/*
 * Requests the current venue's stands from a stand service and suspends until the call's await
 * returns. It returns the resulting event, or null if no venue is set.
 */
package app.menu

import android.util.Log
import com.cynetor.vncore.CyneTor
import com.cynetor.vnorder.stands.service.StandServiceEvent

class FetchStandsCoroutine(
    private val repository: StandRepository) {

    suspend operator fun invoke(): StandServiceEvent? {
        val venue = CyneTor.currentVenue

        if (venue == null) {
            Log.e("StandRepository", "Cannot get stands from service. Venue is null.")
            return null
        }

        // Any exception from creating or awaiting the call is logged and turned into null, just
        // like the missing-venue case.
        return try {
            val call = repository.createStandService().fetchStands(venue)
            call.await()
        } catch (e: Exception) {
            Log.e("StandRepository", "Failed to get stands from service for ${venue}")
            null
        }
    }
}
