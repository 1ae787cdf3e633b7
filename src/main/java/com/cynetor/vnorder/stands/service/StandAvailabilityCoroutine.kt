/*
 * Requests a stand's availability from the v2 endpoint, optionally limited to one day. The
 * response is decoded as a map from string keys to lists of TimeSlot. Any status of 400 or more
 * becomes StandsException, carrying the error's message along with the error itself.
 */
package com.cynetor.vnorder.stands.service

import com.cynetor.vncore.http.HttpMethod
import com.cynetor.vncore.http.HttpRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.menu.model.Stand
import app.menu.model.TimeSlot
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.list
import kotlinx.serialization.map

internal suspend fun StandService.getStandAvailability(stand: Stand, date: Date?): Map<*, *>? {
    var str = String.format("%sapi/%s/stands/%s/availability.json", baseUrl, "v2", stand.uuid)
    if (date != null) {
        // Only the calendar day is sent, formatted as yyyy-MM-dd with the US locale in the default
        // time zone. A null date leaves the query off entirely.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
        val str2 = String.format("?date=%s", format)
        str += str2
    }
    val httpRequest = HttpRequest(
        context ?: throw NullPointerException(),
        str,
        HttpMethod.GET,
        "application/json",
        authProvider ?: throw NullPointerException(), null
    )
    val response = execute(httpRequest, (StringSerializer to (TimeSlot.`$serializer`.INSTANCE as KSerializer<TimeSlot>).list).map)
    if (response.responseCode >= 400) {
        throw StandService.StandsException(
            response.error?.errorMessage ?: throw NullPointerException(),
            response.error ?: throw NullPointerException()
        )
    }
    return response.result as Map<*, *>?
}
