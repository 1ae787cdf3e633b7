/*
 * Loads the venue's stands and one stand's availability on the IO dispatcher in GlobalScope,
 * through getStands and getStandAvailability. getAvailability passes a null date unless one is
 * given, and the availability comes back as an untyped map. baseUrl and authProvider read the
 * current environment on each access.
 */
package com.cynetor.vnorder.stands.service

import android.content.Context
import app.menu.model.Stand
import app.venue.Venue
import com.cynetor.vncore.CyneTor
import com.cynetor.vncore.http.HttpClient
import com.cynetor.vncore.http.HttpError
import java.util.Date
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/** The venue's stands and their pickup availability, on the environment's service base URL. */
class StandService(context: Context) : HttpClient(context) {
    val baseUrl get() = CyneTor.environment?.serviceBaseUrls?.baseUrl
    val authProvider get() = CyneTor.environment?.oAuth

    fun fetchStands(venue: Venue): Deferred<StandServiceEvent?> =
        GlobalScope.async(Dispatchers.IO) { getStands(venue) }

    fun getAvailability(stand: Stand, date: Date? = null): Deferred<Map<*, *>?> =
        GlobalScope.async(Dispatchers.IO) { getStandAvailability(stand, date) }

    class StandsException(message: String, val error: HttpError) : Exception(message)
}
