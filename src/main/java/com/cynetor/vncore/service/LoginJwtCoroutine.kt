/*
 * Logs in with a JSON Web Token. It posts the token as the credential to the same access-token
 * endpoint LoginCoroutine uses. Like that class, it returns the user with its auth token and
 * secret replaced by Base64 text of their KeyStoreCipher encryption. Unlike it, a missing user,
 * token or secret raises UserException with a fixed message and an empty HttpError. Both values
 * are checked before either is encrypted.
 */
package com.cynetor.vncore.service

import android.util.Base64
import app.crypto.KeyStoreCipher
import app.json.JsonCodec
import model.AccessTokenRequest
import app.venue.UserEntity
import com.cynetor.vncore.http.HttpError
import com.cynetor.vncore.http.HttpMethod
import com.cynetor.vncore.http.HttpRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Log in a user with their JSON Web Token.
 *
 * @property jwt JSON Web token.
 */
internal class LoginJwtCoroutine(
	private val service: UserDeviceService,
	private val jwt: String
) : suspend (CoroutineScope) -> UserEntity {
	/** As UserDeviceService starts it: with no completion of its own. */
	constructor(service: UserDeviceService, jwt: String, completion: Continuation<*>?) : this(service, jwt)

	override suspend fun invoke(scope: CoroutineScope) = run()

	suspend fun run(): UserEntity {
		val url = String.format("%sapi/v2/access_tokens.json", service.baseUrl)

		val tokenRequest = AccessTokenRequest().apply {
			credentials = AccessTokenRequest.Credentials(jwt = jwt)
		}

		val body = JsonCodec.encodeToBytes(tokenRequest, AccessTokenRequest.serializer())
		val request = HttpRequest(service.context, url, HttpMethod.POST, "application/json", service.session!!, body)
		val response = service.execute(request, UserEntity.UserSerializer.INSTANCE)
		if (response.responseCode >= 400) {
			// The error body and parsed error must both be present; otherwise the !! throws
			// NullPointerException instead.
			throw UserException(response.jsonString!!, response.error!!)
		}

		val user = response.result as UserEntity?
		if (user?.authToken == null || user.authSecret == null) {
			throw UserException("Invalid authorization for this user.", HttpError())
		}

		// The !! holds because both values were checked above, and the labels match those
		// LoginCoroutine uses.
		user.authToken = Base64.encodeToString(KeyStoreCipher.encrypt(service.context, "authToken", user.authToken!!), Base64.DEFAULT)
		user.authSecret = Base64.encodeToString(KeyStoreCipher.encrypt(service.context, "authSecret", user.authSecret!!), Base64.DEFAULT)

		return user
	}
}
