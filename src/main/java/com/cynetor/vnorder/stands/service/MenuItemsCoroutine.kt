/*
 * Fetches one menu's contents with a GET to the v2 menu endpoint. A status of 400 or more becomes
 * MenusException. Otherwise the parsed response gets its events, which are deserialized separately
 * from the same raw JSON text.
 */
package com.cynetor.vnorder.stands.service

import com.cynetor.vncore.http.HttpMethod
import com.cynetor.vncore.http.HttpRequest
import app.menu.model.Menu

internal suspend fun MenuService.getMenuItems(menu: Menu): MenuResponse? {
    // environment is used as the prefix unchanged, so it must end with a slash: prefix X/ and uuid
    // abc give X/api/v2/menu/abc.
    val url = String.format("%sapi/%s/menu/%s", environment, "v2", menu.uuid)
    val httpRequest = HttpRequest(
        context ?: throw NullPointerException(),
        url,
        HttpMethod.GET,
        "application/json",
        authProvider ?: throw NullPointerException(), null
    )
    val response = execute(httpRequest, MenuResponse.parser())
    if (response.responseCode >= 400) {
        val jsonString = response.jsonString ?: throw NullPointerException()
        val error = response.error ?: throw NullPointerException()
        throw MenuService.MenusException(jsonString, error)
    }
    val result = response.result as MenuResponse?
    if (result != null) {
        result.setEvents(deserializeEvents(response.jsonString ?: throw NullPointerException()))
    }
    return result
}
