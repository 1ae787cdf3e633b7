/*
 * Wraps the item transfer endpoints: create, cancel and accept a transfer, redeem an item, and
 * list the caller's items. Each public method goes through call. call builds a JSON request on the
 * current environment's base URL with its OAuth provider, runs it with HttpClient's execute, and
 * turns the status code into either the decoded result or an exception.
 */
package com.cynetor.vnorder.melvolia.service

import android.content.Context
import app.cart.model.UserItem
import com.cynetor.vncore.CyneTor
import com.cynetor.vncore.http.HttpClient
import com.cynetor.vncore.http.HttpMethod
import com.cynetor.vncore.http.HttpRequest
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import org.json.JSONObject
import response.TransferResponse

/**
 * The item transfer ("melvolia") API under the ordering base URL. Every call blocks the calling
 * thread; a 404 or 5xx answer throws [ServerError], any other refusal [TransferProcessingException].
 */
class MelvoliaService(context: Context) : HttpClient(context) {
    /**
     * These are getters, so each call reads the environment as it is at that moment.
     */
    private val baseUrl get() = CyneTor.environment?.serviceBaseUrls?.baseUrl + "melvolia/v1/"
    private val authProvider get() = CyneTor.environment?.oAuth

    fun transferItem(itemId: String, senderEmail: String?, recipientEmail: String, message: String?): TransferResponse =
        call(HttpMethod.POST, "transfers", TransferResponse.serializer(), JSONObject(mapOf(
            "item_uuid" to itemId, "sender_email" to senderEmail, "recipient_email" to recipientEmail, "message" to message)))

    fun cancelTransfer(transferId: String): TransferResponse =
        call(HttpMethod.POST, "transfers/$transferId/cancel", TransferResponse.serializer(), JSONObject())

    fun acceptTransfer(transferId: String): TransferResponse =
        call(HttpMethod.POST, "transfers/$transferId/accept", TransferResponse.serializer(), JSONObject())

    /** Redeems the caller's item; the server checks the item is the caller's. Gives the item's state. */
    fun redeemItem(itemId: String): String =
        call(HttpMethod.POST, "user_items/$itemId/redeem", UserItem.serializer(), JSONObject()).state

    fun getUserItems(): List<UserItem> =
        call(HttpMethod.GET, "user_items", ArrayListSerializer(UserItem.serializer()), null)

    private fun <T> call(method: HttpMethod, path: String, serializer: KSerializer<T>, body: JSONObject?): T {
        // authProvider!! throws if no environment is set. A body, when present, is sent as the
        // UTF-8 bytes of the JSON text; the GET call passes null and sends none.
        val request = HttpRequest(context, baseUrl + path, method, "application/json", authProvider!!,
            body?.toString()?.toByteArray())
        val response = execute(request, serializer)
        val code = response.responseCode
        // 404 is grouped with server failures. For example, 404 or 503 gives ServerError, while
        // 400, 403 or 409 fall through to the next check.
        if (code == 404 || code >= 500) {
            throw ServerError(response.error?.errorMessage ?: "Transfer service error $code", response.error)
        }
        if (code >= 400) {
            // The friendly message is preferred, then the raw error message, then a fixed text.
            throw TransferProcessingException(response.error?.friendlyMessage ?: response.error?.errorMessage ?: "Transfer refused")
        }
        // Any code below 400 counts as success; result!! throws if no result was decoded.
        return response.result!!
    }
}
