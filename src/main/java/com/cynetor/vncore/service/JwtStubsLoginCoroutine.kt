/*
 * Registers a JSON Web Token with the ticketing-accounts endpoint of the service's environment. On
 * success it stores the token, email and flag in preferences and sets the current user's email. It
 * is a suspend function value over a CoroutineScope, and invoke just delegates to run. Listeners
 * are told false before a failure is thrown, and true only after every value is stored.
 */
package com.cynetor.vncore.service

import prefs.IvPreferenceStore
import com.cynetor.vncore.CyneTor
import com.cynetor.vncore.http.HttpMethod
import com.cynetor.vncore.http.HttpRequest
import com.cynetor.vnticket.LoginResultNotifier
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class JwtStubsLoginCoroutine(
	private val service: UserDeviceService,
	private val jwt: String
) : suspend (CoroutineScope) -> Unit {
	/** As UserDeviceService starts it: with no completion of its own. */
	constructor(service: UserDeviceService, jwt: String, completion: Continuation<*>?) : this(service, jwt)

	override suspend fun invoke(scope: CoroutineScope) = run()

	suspend fun run() {
		// If environment is null, String.format writes "null" in place of the base URL.
		val url = String.format("%sapi/%s/ticketing_accounts", service.environment?.url, "v3")

		// Requires service.session to be set; otherwise the !! throws.
		val httpRequest = HttpRequest(
			service.context,
			url,
			HttpMethod.POST,
			"application/json",
			service.session!!,
			JSONObject().put("jwt", jwt).put("login_flow", "jwt").toString().toByteArray(charset = Charsets.UTF_8)
		)

		val httpResponse = service.execute(httpRequest, ErrorInfo.serializer())
		if (httpResponse.responseCode >= 400) {
			// The host's listeners hear of the sign-in either way
			LoginResultNotifier.INSTANCE.notifyLoginResult(false)
			// Throws NullPointerException instead if the response has no error or no message.
			throw Exception(httpResponse.error?.errorMessage!!)
		} else {
			// Store JWT
			IvPreferenceStore.saveJwt(service.context, jwt)
			val errorInfo = httpResponse.result as ErrorInfo?
			val user = CyneTor.user
			// A missing body or email leaves an empty email, and a missing value leaves the flag
			// false.
			val email = errorInfo?.other?.email ?: ""
			user?.emailAddress = (email)

			IvPreferenceStore.saveEmail(service.context, email)

			val flag = errorInfo?.other?.preferenceValue ?: false
			IvPreferenceStore.saveFlag(service.context, flag)
			LoginResultNotifier.INSTANCE.notifyLoginResult(true)
		}
	}
}
