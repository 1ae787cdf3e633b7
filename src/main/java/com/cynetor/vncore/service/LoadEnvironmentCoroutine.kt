/*
 * Fetches an environment description by splitting an SDK key on ':' into environment, region,
 * version and a site code taken from the last part.
 */
package com.cynetor.vncore.service

import com.cynetor.vncore.model.Environment
import com.cynetor.vncore.http.HttpMethod
import com.cynetor.vncore.http.HttpRequest
import java.net.URLEncoder

/**
 * Loads an environment from the API.
 */
internal class LoadEnvironmentCoroutine(
	private val service: EnvironmentService,
	private val sdkKey: String
) {
	suspend fun run(): Any? {
		// Keys with fewer than three parts throw at pieces[2]; for "a:b:c" the site code is "c",
		// the same as the version.
		val pieces = sdkKey.split(":")
		val environment = pieces.first()
		val region = pieces[1]
		val version = pieces[2]
		val siteCode = pieces.last()
		val url = String.format("%sv1/env?sdk_key=%s", service.buildBaseUrl(environment, region, version), URLEncoder.encode(siteCode, "UTF-8"))
		val request2 = HttpRequest(service.context, url, HttpMethod.GET, "application/json", null, null)
		val response2 = service.execute(request2, Environment.serializer())
		if (response2.responseCode >= 400) {
			// Failures carry both the raw JSON and the parsed error, and either being null throws
			// first.
			throw EnvironmentService.EnvironmentException(response2.jsonString!!, response2.error!!)
		}
		return response2.result
	}
}
