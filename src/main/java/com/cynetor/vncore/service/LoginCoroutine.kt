/*
 * Logs in using only a newly generated random UUID as the credential. It posts the UUID to the
 * access-token endpoint and receives a user entity. Before returning the user, it replaces the
 * auth token and secret with Base64 text of their KeyStoreCipher encryption under fixed labels.
 * Because invoke delegates to run, the service can launch it as a suspend function value.
 */
package com.cynetor.vncore.service

import android.util.Base64
import app.crypto.KeyStoreCipher
import app.json.JsonCodec
import model.AccessTokenRequest
import app.venue.UserEntity
import com.cynetor.vncore.http.HttpMethod
import com.cynetor.vncore.http.HttpRequest
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Login in the user.
 */
internal class LoginCoroutine(
	private val service: UserDeviceService
) : suspend (CoroutineScope) -> UserEntity {
	/** As UserDeviceService starts it: with no completion of its own. */
	constructor(service: UserDeviceService, completion: Continuation<*>?) : this(service)

	override suspend fun invoke(scope: CoroutineScope) = run()

	suspend fun run(): UserEntity {
		val url = String.format("%sapi/v2/access_tokens.json", service.baseUrl)

		val tokenRequest = AccessTokenRequest().apply {
			// A new UUID is made on every run, so each call sends a different identifier.
			credentials = AccessTokenRequest.Credentials(uuid = UUID.randomUUID().toString())
		}

		val body = JsonCodec.encodeToBytes(tokenRequest, AccessTokenRequest.serializer())
		val request = HttpRequest(service.context, url, HttpMethod.POST, "application/json", service.session!!, body)
		val response = service.execute(request, UserEntity.UserSerializer.INSTANCE)
		if (response.responseCode >= 400) {
			// A missing response body becomes an empty string, but a missing error still throws.
			throw UserException(response.jsonString ?: "", response.error!!)
		}

		// A null result, token or secret throws NullPointerException.
		val user = (response.result as UserEntity?) ?: throw NullPointerException()
		val authToken = user.authToken ?: throw NullPointerException()
		// The token is replaced before the secret is checked, so a missing secret throws after the
		// token has already been replaced.
		user.authToken = Base64.encodeToString(KeyStoreCipher.encrypt(service.context, "authToken", authToken), Base64.DEFAULT)

		val authSecret = user.authSecret ?: throw NullPointerException()
		user.authSecret = Base64.encodeToString(KeyStoreCipher.encrypt(service.context, "authSecret", authSecret), Base64.DEFAULT)

		return user
	}
}
