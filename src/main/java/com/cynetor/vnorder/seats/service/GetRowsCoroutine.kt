/*
 * Fetches the row numbers of one section in a venue with a GET through RowService, filtered by
 * aisle ids, and returns them as a list of Int or throws RowException when the status is 400 or
 * above.
 */
package com.cynetor.vnorder.seats.service

import com.cynetor.vncore.http.HttpMethod
import com.cynetor.vncore.http.HttpRequest
import kotlinx.serialization.list
import kotlinx.serialization.serializer
import app.venue.Venue

internal class GetRowsCoroutine(
    private val service: RowService,
    private val aisleIds: List<Int>,
    private val section: String,
    private val venue: Venue
) {

    fun execute(): List<Int>? {
        // "%5B%5D" is the URL-encoded "[]" of an array query parameter
        val params = StringBuilder()
        // Each id adds one repeated parameter, so ids [3, 7] give
        // "&aisle_ids%5B%5D=3&aisle_ids%5B%5D=7", and an empty list adds nothing.
        for (id in aisleIds) {
            params.append("&aisle_ids%5B%5D=$id")
        }

        val url = String.format("%sapi/%s/sections/%s/rows?venue_uuid=%s%s",
            service.baseUrl,
            "v1",
            section,
            venue.venueUUID,
            params.toString())

        val request = HttpRequest(service.context,
            url,
            HttpMethod.GET,
            "application/json",
            service.authProvider!!, null)

        // Response body is decoded as a JSON array of integers.
        val serial = Int.serializer().list
        val netResponse = service.execute(request, serial)

        if (netResponse.responseCode >= 400) {
            throw RowService.RowException(netResponse.error?.errorMessage!!, netResponse.error!!)
        }

        return netResponse.result
    }

}
