/*
 * Produces the value of an OAuth 1.0 Authorization header signed with HMAC-SHA1.
 * getAuthorizationHeader gathers the oauth_* fields, the caller's extra parameters and the URL's
 * query parameters, sorts them, and joins them with the method and base URL into the signature
 * base string. It passes that string to computeSignature, which keys the HMAC with the client
 * secret and the decrypted token secret. The token and tokenSecret fields are Base64 text of
 * encrypted values; each call first swaps in the CyneTor.user credentials when they differ, then
 * decrypts them through KeyStoreCipher.
 */
package com.cynetor.vncore.http

import android.content.Context
import android.net.Uri
import android.util.Base64
import com.cynetor.vncore.CyneTor
import app.crypto.KeyStoreCipher
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class OAuth {
    interface NameValuePair

    /**
     * One signature parameter; sorting a list of these relies on compareTo, which orders pairs for
     * the signature base string.
     */
    class ParameterPair(name: String, value: String) : NameValuePair, Comparable<ParameterPair> {
        var name: String? = name
        var value: String? = value

        /**
         * Compares names first and falls back to values only when names are equal, so ("a","2")
         * sorts before ("b","1"), and ("a","1") sorts before ("a","2").
         */
        override fun compareTo(pair: ParameterPair): Int {
            var diff: Int? = null

            if (name != null) {
                diff = name!!.compareTo(pair.name!!)
            }
            if (diff != null && diff == 0) {
                diff = value!!.compareTo(pair.value!!)
            }
            return diff!!
        }
    }

    class ParameterPairs : ArrayList<ParameterPair>() {
        /**
         * Adds a new name-value pair.
         */
        fun add(name: String, value: String) {
            super.add(ParameterPair(name, value))
        }

        /**
         * Skips both null and empty values, so getAuthorizationHeader can pass "" to leave
         * oauth_token or oauth_body_hash out of the signed parameters.
         */
        fun addIfValueNotNull(
            name: String,
            value: String?
        ) {
            if (value != null) {
                if (value.isNotEmpty()) {
                    add(name, value)
                }
            }
        }

        companion object {
            /**
             * Declared because ArrayList is Serializable.
             */
            private const val serialVersionUID = 1L
        }
    }

    /** OAuth client key  */
    private var clientKey: String? = null
    /** OAuth client secret  */
    private var clientSecret: String? = null
    /**
     * Base64 text of the encrypted access token; getAuthorizationHeader may overwrite it with
     * CyneTor.user's authToken before decrypting it under the "authToken" alias.
     */
    var token: String? = null
    /**
     * Base64 text of the encrypted token secret; computeSignature may overwrite it with
     * CyneTor.user's authSecret.
     */
    var tokenSecret: String? = null

    /** Construct an OAuth with the given key and secret (shared).  */
    constructor(clientKey: String, clientSecret: String) {
        this.clientKey = clientKey
        this.clientSecret = clientSecret
    }

    /**
     * Helper that does the actual computation of the HMAC signature.
     */
    @Throws(GeneralSecurityException::class, UnsupportedEncodingException::class)
    fun computeSignature(context: Context, signatureBaseString: ByteArray): String {
        // Builds the HMAC key as encode(clientSecret) + '&' + encode(token secret); for secrets
        // "cs" and "ts" the key text is "cs&ts".
        var keyBuffer =
            StringBuilder()

        // add key elements
        if (clientSecret != null) keyBuffer.append(
            encoder.encode(
                clientSecret!!,
                "UTF-8"
            )
        )
        // The '&' is always appended, so with no token secret the key reads "cs&".
        keyBuffer.append('&')
        if (tokenSecret != null) {
            // prefer the secret of the current user when it differs
            if (tokenSecret != CyneTor.user?.authSecret)
                // The field is replaced only when the user has a non-null authSecret, and the new
                // value stays for later calls.
                tokenSecret =
                    CyneTor.user?.authSecret ?: tokenSecret
            // The stored Base64 text is decoded to bytes before KeyStoreCipher recovers the plain
            // secret under the "authSecret" alias.
            val authSecret = KeyStoreCipher.decrypt(
                context,
                "authSecret",
                Base64.decode(tokenSecret, Base64.DEFAULT)
            )
            keyBuffer.append(encoder.encode(authSecret, "UTF-8"))
        }

        // convert strings to byte arrays
        val keyBytes = keyBuffer.toString().toByteArray(Charset.forName("UTF-8"))

        // init MAC object
        val hmacSha1 = Mac.getInstance("HmacSHA1")
        // init the SigningKey from the key buffer
        hmacSha1.init(SecretKeySpec(keyBytes, "HmacSHA1"))

        // generate the digest
        return Base64.encodeToString(hmacSha1.doFinal(signatureBaseString), Base64.NO_WRAP)
    }

    /**
     * Always "HMAC-SHA1"; it is both signed as oauth_signature_method and written into the header,
     * so the two match.
     */
    val method: String
        get() = "HMAC-SHA1"

    /**
     * Signs the UTF-8 bytes of the base string through the byte-array overload.
     */
    @Throws(GeneralSecurityException::class, UnsupportedEncodingException::class)
    fun computeSignature(context: Context, signatureBaseString: String): String {
        val computedBytes = signatureBaseString.toByteArray(Charset.forName("UTF-8"))
        return computeSignature(context, computedBytes)
    }

    @Throws(GeneralSecurityException::class)
    fun getAuthorizationHeader(
        context: Context,
        requestMethod: String,
        requestUrl: String,
        bodyhash: String?,
        params: Map<String, String>?
    ): String {
        // The nonce is the hex form of a random long's absolute value, so 255 gives "ff"; the
        // timestamp is Unix time in whole seconds.
        val nonce = java.lang.Long.toHexString(Math.abs(RND.nextLong()))
        val timestamp =
            (System.currentTimeMillis() / 1000).toString()

        val url = Uri.parse(requestUrl)
        // Decryption reads this.token, which by then may hold the user's token instead of the
        // value first copied here.
        var token = this.token
        if (token != null) {
            // prefer the token of the current user when it differs
            if (token != CyneTor.user?.authToken)
                this.token =
                    CyneTor.user?.authToken ?: this.token
            // From here on, token holds the plain access token, which is both signed and sent in
            // the header.
            token = KeyStoreCipher.decrypt(
                context,
                "authToken",
                Base64.decode(this.token, Base64.DEFAULT)
            )
        }

        // The oauth_* values are percent-encoded here because the list is later joined without
        // further encoding.
        val authParameters = ParameterPairs()
        authParameters.addIfValueNotNull("oauth_consumer_key", percentEncode(clientKey!!))
        authParameters.addIfValueNotNull("oauth_nonce", nonce)
        authParameters.addIfValueNotNull("oauth_signature_method", method)
        authParameters.addIfValueNotNull("oauth_timestamp", timestamp)
        authParameters.addIfValueNotNull(
            "oauth_token",
            if (token != null) percentEncode(token) else ""
        )
        authParameters.addIfValueNotNull("oauth_version", version)
        authParameters.addIfValueNotNull(
            "oauth_body_hash",
            if (bodyhash != null) percentEncode(bodyhash) else ""
        )

        // Caller parameters are added as given, without the percent-encoding applied to the
        // oauth_* values.
        if (params != null) {
            for (pair in params.entries) authParameters.add(pair.key, pair.value)
        }

        // The encoded query is used, so its parameters are signed in percent-encoded form like the
        // other entries.
        val queryParameters = url.encodedQuery
        parseParameters(authParameters, queryParameters)

        // Sorting must follow all additions, because the signature depends on the final order.
        authParameters.sort()

        // Joins pairs as name=value with '&' and writes a bare name when the value is empty, so
        // (a,1) and (b,"") give "a=1&b".
        var first = true
        val paramBuilder = StringBuilder()

        for (pair in authParameters) {
            if (first) {
                first = false
            } else {
                paramBuilder.append('&')
            }
            val queryParameterName = pair.name
            val queryParameterValue = pair.value

            paramBuilder.append(queryParameterName)
            if (queryParameterValue != null && queryParameterValue.isNotEmpty()) {
                paramBuilder.append('=')
                paramBuilder.append(queryParameterValue)
            }
        }

        val queryParamString = paramBuilder.toString()

        val baseUri = Uri.Builder()
        val scheme = url.scheme
        baseUri.scheme(scheme)
        baseUri.encodedPath(url.encodedPath)
        val port = url.port
        if (port >= 0 && !(scheme == "http" && port == 80) && !(scheme == "https" && port == 443)) {
            baseUri.encodedAuthority(url.host + ":" + port)
        } else {
            baseUri.authority(url.host)
        }

        val baseUriString = baseUri.build().toString()
        // Each of the three parts is percent-encoded again, so the '&' inside "a=1&b" cannot be
        // confused with the two separators.
        val signatureBaseString = (percentEncode(requestMethod)
                + "&" + percentEncode(baseUriString)
                + "&" + percentEncode(queryParamString)
                )

        var signature: String = ""

        // An UnsupportedEncodingException is caught and leaves the signature as the empty string,
        // while GeneralSecurityException still propagates.
        try {
            signature = computeSignature(context, signatureBaseString)
        } catch (ignore: UnsupportedEncodingException) {
        }

        // Fields are written in this fixed order, and appendParam skips nulls, so a null bodyhash
        // or token is omitted; realm is an empty string and is always written as realm="".
        val authBuilder = StringBuilder("OAuth")
        appendParam(authBuilder, "realm", realm)
        appendParam(authBuilder, "oauth_body_hash", bodyhash)
        appendParam(authBuilder, "oauth_version", version)
        appendParam(authBuilder, "oauth_consumer_key", clientKey)
        appendParam(authBuilder, "oauth_token", token)
        appendParam(authBuilder, "oauth_timestamp", timestamp)
        appendParam(authBuilder, "oauth_nonce", nonce)
        appendParam(authBuilder, "oauth_signature_method", this.method)
        appendParam(authBuilder, "oauth_signature", signature)
        // Every field ends with a comma, so dropping the last character removes the trailing one.
        return authBuilder.substring(0, authBuilder.length - 1)
    }

    companion object {
        /** The optional OAuth realm */
        private var realm = ""

        /** The OAuth version. Defaults to "1.0"  */
        private var version = "1.0"

        /**
         * Shared encoder for all percent-encoding in this class, built on
         * PercentEncode.unreservedChars.
         */
        private val encoder =
            PercentEncode(PercentEncode.unreservedChars, false)
        private val RND = SecureRandom()

        /**
         * Splits a raw query into pairs without decoding; "x=1&y" adds (x,"1") and (y,""), and a
         * null query adds nothing.
         */
        fun parseParameters(
            list: ParameterPairs,
            parameters: String?
        ) {
            if (parameters != null) {
                val ps = parameters.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                for (parameter in ps) {
                    // Trailing empty pieces are dropped, so "k=" yields only "k" and its value
                    // becomes the empty string.
                    val p = parameter.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val name = p[0]
                    val value = (if (p.size > 1) p[1] else "")
                    list.add(ParameterPair(name, value))
                }
            }
        }

        /**
         * Percent-encodes the given string.
         *
         * @param value
         * String to be percent-encoded
         * @return String percent-encoded
         */
        fun percentEncode(value: String): String {
            // Uses the single-argument encode, while computeSignature passes "UTF-8" explicitly.
            return encoder.encode(value)!!
        }

        /**
         * Helper that appends a parameter to the given StringBuilder. Both
         * the parameter key and value are percent-encoded. Nothing is
         * appended when the value is null.
         *
         * @param builder
         * StringBuilder to append the parameter to
         * @param key
         * Parameter key
         * @param value
         * Parameter value
         */
        private fun appendParam(
            builder: StringBuilder,
            key: String,
            value: String?
        ) {
            // Writes the form ` key="value",` with both parts percent-encoded, leaving the caller
            // to strip the final comma.
            if (value != null) {
                builder.append(' ')
                builder.append(percentEncode(key))
                builder.append("=\"")
                builder.append(percentEncode(value))
                builder.append("\",")
            }
        }

        /** Generates the Base64-encoded SHA-1 digest of the given bytes.
         *
         * @param buffer
         * bytes to digest
         */
        @Throws(NoSuchAlgorithmException::class, UnsupportedEncodingException::class)
        fun sha1Base64(buffer: ByteArray): String {
            // Hashes the whole buffer, and the result uses the same unwrapped Base64 form as the
            // signature.
            val digest = MessageDigest.getInstance("SHA-1")
            digest.update(buffer, 0, buffer.size)
            return Base64.encodeToString(digest.digest(), Base64.NO_WRAP)
        }
    }
}
