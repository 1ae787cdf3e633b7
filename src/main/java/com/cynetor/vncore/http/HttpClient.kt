/*
 * Sends one HTTP request over HttpURLConnection and decodes the JSON reply into either a typed
 * value or an HttpError. execute sets the order: configureConnection applies the method, timeouts
 * and headers, then the connection opens, then writeRequestBody sends any body, and the status
 * code decides which stream is read. Both branches keep the raw text and its bytes in HttpResponse
 * and disconnect in finally.
 */
package com.cynetor.vncore.http

import android.content.Context
import android.util.Log
import app.json.JsonCodec
import executor.HttpExecutor
import java.io.DataOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonDecodingException as JsonParsingException

public open class HttpClient(public val context: Context) : HttpExecutor {
    override fun <T> execute(
        inRequest: HttpRequest,
        deserializationStrategy: KSerializer<T>,
    ): HttpResponse<T> {
        val url = URL(inRequest.url)
        val connection = (url.openConnection() as HttpURLConnection).apply {
            // Setup must come before connect(), since HttpURLConnection rejects changes to the
            // method, doOutput or request headers once connected.
            configureConnection(this, inRequest)
            connect()
        }
        writeRequestBody(connection, inRequest)

        // Reading responseCode sends the request and waits for the status; any code below 400, 3xx
        // included, takes the success branch, while 404 or 500 go to the error branch.
        return if (connection.responseCode < 400) {
            try {
                val responseRaw = readResponse(connection)
                val responseBody = responseRaw.toByteArray()
                val response: T =
                    JsonCodec.decodeFromString(
                        responseRaw,
                        deserializationStrategy,
                    ) as T
                // The mimeType passed on is the request's, not the reply's, and it must be
                // non-null or !! throws; the error field stays null on success.
                HttpResponse(connection.responseCode, response, responseBody, responseRaw, inRequest.mimeType!!, null)
            } catch (e: Exception) {
                // Read and decode failures are logged and rethrown, and the finally block still
                // disconnects.
                Log.d("HttpClient", "Serialization error", e)
                throw e
            } finally {
                connection.disconnect()
            }
        } else try {
            val errorRaw = try {
                readErrorStream(connection)
            } catch (e: JsonParsingException) {
                Log.d("HttpClient", "Failed to parse error stream", e)
                throw e
            }
            val errorBody = errorRaw.toByteArray()
            val error: HttpError =
                JsonCodec.decodeFromString(errorRaw, HttpError.Serializer.INSTANCE as KSerializer<HttpError>)!!
            // On error the typed data is null and the decoded HttpError is carried instead, with
            // the same status code.
            HttpResponse<T>(connection.responseCode, null, errorBody, errorRaw, inRequest.mimeType!!, error)
        } finally {
            connection.disconnect()
        }
    }

    open fun readResponse(connection: HttpURLConnection): String =
        connection.inputStream.bufferedReader().use { it.readText() }

    open fun configureConnection(
        connection: HttpURLConnection,
        request: HttpRequest,
    ) {
        connection.apply {
            readTimeout = request.readTimeout
            connectTimeout = request.connectTimeout
            // HttpURLConnection has no PATCH: it goes out as POST with X-HTTP-Method-Override.
            requestMethod = if (request.method == HttpMethod.PATCH) "POST" else request.method.methodName
            // Only POST, PUT and PATCH may carry a body; writeRequestBody on other methods would fail
            // opening the output stream.
            doOutput = request.method == HttpMethod.POST || request.method == HttpMethod.PUT || request.method == HttpMethod.PATCH
            setRequestProperty("charset", "utf-8")
            if (request.method == HttpMethod.PATCH) setRequestProperty("X-HTTP-Method-Override", "PATCH")

            request.buildHeaders().forEach {
                setRequestProperty(it.key, it.value)
            }

            // Content-Type is set after the buildHeaders loop, so a mimeType replaces any
            // Content-Type from those headers.
            request.mimeType?.let {
                setRequestProperty("Content-Type", it)
            }

            request.body?.let {
                // The length counts bytes of the body array, so a 12-byte body sends
                // Content-Length 12.
                setRequestProperty("Content-Length", it.size.toString())
            }
        }
    }

    open fun writeRequestBody(connection: HttpURLConnection, request: HttpRequest) {
        request.body?.let {
            DataOutputStream(connection.outputStream).also { wr ->
                wr.write(it)
                wr.flush()
            }
        }
    }

    fun readErrorStream(connection: HttpURLConnection): String =
        connection.errorStream.bufferedReader().use { it.readText() }
}
