/*
 * Lists stands from the v2 stands endpoint, filtered by the venue's UUID. It returns the parsed
 * StandServiceEvent or throws StandsException on a status of 400 or more.
 */
package com.cynetor.vnorder.stands.service

import com.cynetor.vncore.CyneTor
import com.cynetor.vncore.http.HttpMethod
import com.cynetor.vncore.http.HttpRequest
import app.venue.Venue

internal suspend fun StandService.getStands(venue: Venue): StandServiceEvent? {
    val str = String.format("%sapi/%s/stands.json", baseUrl, "v2")
    // The filter is added for the given venue, and the uuid comes from the venue argument.
    val str2 =
        if (venue != null) {
            // For example, prefix X/ with venue UUID v1 gives X/api/v2/stands.json?venue_uuid=v1.
            str + String.format("?venue_uuid=%s", venue.getVenueUUID())
        } else {
            str
        }
    // context is passed without a null check here, while a missing authProvider throws
    // NullPointerException.
    val httpRequest = HttpRequest(
        context,
        str2,
        HttpMethod.GET,
        "application/json",
        authProvider ?: throw NullPointerException(), null
    )
    val response = execute(httpRequest, StandServiceEvent.parser())
    if (response.responseCode >= 400) {
        throw StandService.StandsException(
            response.error?.errorMessage ?: throw NullPointerException(),
            response.error ?: throw NullPointerException()
        )
    }
    return response.result as StandServiceEvent?
}
