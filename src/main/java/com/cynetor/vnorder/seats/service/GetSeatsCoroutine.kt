/*
 * Fetches the seats of one row in a section with a GET through SeatService, filtered by aisle ids,
 * and tags each returned seat with the given stand UUID when one is supplied. A status of 400 or
 * above raises SeatException instead.
 */
package com.cynetor.vnorder.seats.service

import com.cynetor.vncore.http.HttpMethod
import com.cynetor.vncore.http.HttpRequest
import kotlinx.serialization.list
import seats.model.Seat
import app.venue.Venue

internal class GetSeatsCoroutine(
    private val service: SeatService,
    private val aisleIds: List<Int>,
    private val section: String,
    private val row: String,
    private val venue: Venue,
    private val standUUID: String?
) {

    fun execute(): List<Seat>? {
        // "%5B%5D" is the URL-encoded "[]" of an array query parameter
        val params = StringBuilder()
        // Aisle ids become repeated aisle_ids[] parameters after venue_uuid, so [2] adds
        // "&aisle_ids%5B%5D=2".
        for (id in aisleIds) {
            params.append("&aisle_ids%5B%5D=$id")
        }

        val url = String.format("%sapi/%s/sections/%s/rows/%s/seats?venue_uuid=%s%s",
            service.baseUrl,
            "v1",
            section,
            row,
            venue.venueUUID,
            params.toString())

        val request = HttpRequest(service.context,
            url,
            HttpMethod.GET,
            "application/json",
            service.authProvider!!, null)

        val serialized = Seat.serializer().list
        val netResponse = service.execute(request, serialized)

        if (netResponse.responseCode >= 400) {
            throw SeatService.SeatException(netResponse.error?.errorMessage!!, netResponse.error!!)
        }

        val seats = netResponse.result as List<Seat>?

        val stand = standUUID
        // The stand is not part of the request, so it is copied onto each seat here; a null
        // standUUID or null result leaves the seats untouched.
        if (stand != null && seats != null) {
            for (seat in seats) {
                seat.standId = stand
            }
        }
        return seats
    }

}
