/*
 * Asks the ticketing service for the signed-in user's account over the core HttpClient, on the IO
 * dispatcher in GlobalScope, so the call is tied to no screen's lifecycle and its failures reach
 * the caller only at await.
 */
package com.cynetor.vnticket.service

import android.content.Context
import com.cynetor.vncore.CyneTor
import com.cynetor.vncore.http.HttpClient
import com.cynetor.vncore.http.HttpMethod
import com.cynetor.vncore.http.HttpRequest
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import loyalty.StubResponse

/** The ticketing service ("stubs") on the environment's endpoint. */
class StubService(context: Context) : HttpClient(context) {

    /** GET `api/v3/ticketing_accounts`: the signed-in user's ticketing account; null when there is none. */
    fun fetchAccount(): Deferred<StubResponse?> = GlobalScope.async(Dispatchers.IO) {
        val environment = CyneTor.environment
        val request = HttpRequest(context, "${environment?.endpoint?.url}api/v3/ticketing_accounts", HttpMethod.GET, "application/json", environment?.oAuth, null)
        val response = execute(request, StubResponse)
        // For example, 404 gives null (no account), 401 throws with the server's message, and 200
        // gives the parsed result.
        when {
            response.responseCode == 404 -> null
            response.responseCode >= 400 -> throw Exception(response.error?.errorMessage)
            else -> response.result
        }
    }
}
