/*
 * Loads a section's row names from the current environment's service base URL using its OAuth
 * provider. fetchRowsAsync runs GetRowsCoroutine on the IO dispatcher in GlobalScope, so the work
 * is not cancelled with any screen. Each row it returns is turned into a string, and a null result
 * stays null. fetchRows is the same call under another name.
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

/** The rows of a section, for in-seat delivery. */
class RowService(context: Context) : HttpClient(context) {
    val baseUrl get() = CyneTor.environment?.serviceBaseUrls?.baseUrl
    val authProvider get() = CyneTor.environment?.oAuth

    /** The section's row names. */
    fun fetchRowsAsync(section: String, venue: Venue, aisleIds: List<Int>): Deferred<List<String>?> =
        GlobalScope.async(Dispatchers.IO) { GetRowsCoroutine(this@RowService, aisleIds, section, venue).execute()?.map { it.toString() } }

    fun fetchRows(section: String, venue: Venue, aisleIds: List<Int>): Deferred<List<String>?> =
        fetchRowsAsync(section, venue, aisleIds)

    class RowException(message: String, val error: HttpError) : Exception(message)
}
