package com.cynetor.vnorder.seats.service

import android.content.Context
import app.venue.Venue2
import com.cynetor.vncore.CyneTor
import com.cynetor.vncore.http.HttpClient2
import com.cynetor.vncore.http.HttpError
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/** The rows of a section, for in-seat delivery. */
class RowService(context: Context) : HttpClient2(context) {
    val baseUrl get() = CyneTor.environment?.serviceBaseUrls?.baseUrl
    val authProvider get() = CyneTor.environment?.oAuth

    fun fetchRowsAsync(section: String, venue: Venue2, aisleIds: List<Int>): Deferred<List<Int>?> =
        GlobalScope.async(Dispatchers.IO) { GetRowsCoroutine(this@RowService, aisleIds, section, venue).execute() }

    class RowException(message: String, val error: HttpError) : Exception(message)
}
