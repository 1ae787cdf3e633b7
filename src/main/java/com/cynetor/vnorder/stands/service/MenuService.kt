/*
 * Fetches a menu's items and parses its events. getMenuItems runs the top-level getMenuItems on
 * the IO dispatcher in GlobalScope. It is imported as fetchMenuItems because, inside this class,
 * the plain name would resolve to this member itself. deserializeEvents parses a raw JSON string
 * on its own, separate from MenuResponse's decoder.
 */
package com.cynetor.vnorder.stands.service

import android.content.Context
import app.menu.model.Event
import app.menu.model.Menu
import com.cynetor.vncore.CyneTor
import com.cynetor.vncore.http.HttpClient
import com.cynetor.vncore.http.HttpError
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonObject
import com.cynetor.vnorder.stands.service.getMenuItems as fetchMenuItems

/** One menu's items and events, on the environment's service base URL (`environment`). */
class MenuService(context: Context) : HttpClient(context) {
    val environment get() = CyneTor.environment?.serviceBaseUrls?.baseUrl
    val authProvider get() = CyneTor.environment?.oAuth

    fun getMenuItems(menu: Menu): Deferred<MenuResponse?> =
        GlobalScope.async(Dispatchers.IO) { fetchMenuItems(menu) }

    /** The menu's events, read from the answer's raw JSON (`events`). */
    fun deserializeEvents(jsonString: String): List<Event>? =
        (Json(JsonConfiguration.Stable).parseJson(jsonString) as JsonObject).getArrayOrNull("events")?.map {
            // Each element of "events" must be a JSON object, or the cast throws. Malformed text
            // makes parseJson throw, a missing array gives null, and missing fields stay null.
            val obj = it as JsonObject
            Event().apply {
                uuid = obj.getPrimitiveOrNull("uuid")?.contentOrNull
                name = obj.getPrimitiveOrNull("name")?.contentOrNull
                date = obj.getPrimitiveOrNull("date")?.contentOrNull
                displayDate = obj.getPrimitiveOrNull("display_date")?.contentOrNull
                time = obj.getPrimitiveOrNull("time")?.contentOrNull
            }
        }

    class MenusException(message: String, val error: HttpError) : Exception(message)
}
