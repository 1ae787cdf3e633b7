/*
 * Loads sections on the IO dispatcher in GlobalScope through GetSectionsCoroutine, which takes
 * this service, an id and a venue. getSections takes the venue and id directly. fetchSectionsAsync
 * passes the environment's first venue and the stand UUID as that id. If the environment has no
 * venues list, or an empty one, it throws at once before any work starts.
 */
package com.cynetor.vnorder.seats.service

import android.content.Context
import app.venue.Venue
import com.cynetor.vncore.CyneTor
import com.cynetor.vncore.http.HttpClient
import com.cynetor.vncore.http.HttpError
import com.cynetor.vncore.model.Environment
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import seats.model.Section

/** The sections a stand delivers to, for in-seat delivery. */
class SectionService(context: Context) : HttpClient(context) {
    val baseUrl get() = CyneTor.environment?.serviceBaseUrls?.baseUrl
    val authProvider get() = CyneTor.environment?.oAuth

    fun getSections(venue: Venue, sectionId: String): Deferred<List<Section>?> =
        GlobalScope.async(Dispatchers.IO) { GetSectionsCoroutine(this@SectionService, sectionId, venue).execute() }

    /** The stand's sections at the environment's venue (its first, the SDK's current one). */
    fun fetchSectionsAsync(environment: Environment, standUUID: String): Deferred<List<Section>?> =
        getSections(environment.venues!!.first(), standUUID)

    class SectionsException(message: String, val error: HttpError) : Exception(message)
}
