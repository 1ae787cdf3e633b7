/*
 * Fetches the sections of one stand in a venue with a GET through SectionService, decoding the
 * body as a list with Section's own serializer, and throws SectionsException when the status is
 * 400 or above.
 */
package com.cynetor.vnorder.seats.service

import com.cynetor.vncore.http.HttpMethod
import com.cynetor.vncore.http.HttpRequest
import kotlinx.serialization.list
import seats.model.Section
import app.venue.Venue

internal class GetSectionsCoroutine(
    private val service: SectionService,
    private val standUUID: String,
    private val venue: Venue
) {

    fun execute(): List<Section>? {

        val url = String.format("%sapi/%s/stands/%s/sections?venue_uuid=%s",
            service.baseUrl,
            "v1",
            standUUID,
            venue.venueUUID)


        val request = HttpRequest(service.context,
            url,
            HttpMethod.GET,
            "application/json",
            service.authProvider!!, null)

        // The list wraps SectionSerializer.INSTANCE, so each element is decoded by that
        // serializer.
        val serial = Section.SectionSerializer.INSTANCE.list
        val netResponse = service.execute(request, serial)

        if (netResponse.responseCode >= 400) {
            throw SectionService.SectionsException(netResponse.error?.errorMessage!!, netResponse.error!!)
        }
        return netResponse.result
    }

}
