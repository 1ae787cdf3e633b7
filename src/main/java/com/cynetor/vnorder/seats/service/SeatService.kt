/*
 * Loads one row's seats on the IO dispatcher in GlobalScope through GetSeatsCoroutine. The
 * coroutine is given this service, the aisle ids, the section, row and venue, and an optional
 * stand UUID. The Deferred yields the coroutine's list, or null as it returns it. baseUrl and
 * authProvider read the current environment on every access.
 */
package com.cynetor.vnorder.seats.service

import android.content.Context
import app.venue.Venue
import com.cynetor.vncore.CyneTor
import com.cynetor.vncore.http.HttpClient
import com.cynetor.vncore.http.HttpError
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import seats.model.Seat

/** The seats of a row, each tagged with the stand that delivers to it. */
class SeatService(mActivity: Context) : HttpClient(mActivity) {
    val baseUrl get() = CyneTor.environment?.serviceBaseUrls?.baseUrl
    val authProvider get() = CyneTor.environment?.oAuth

    fun getSeatsAsync(section: String, row: String, venue: Venue, standUUID: String?, aisleIds: List<Int>): Deferred<List<Seat>?> =
        GlobalScope.async(Dispatchers.IO) { GetSeatsCoroutine(this@SeatService, aisleIds, section, row, venue, standUUID).execute() }

    class SeatException(message: String, val error: HttpError) : Exception(message)
}
