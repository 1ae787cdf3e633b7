package com.cynetor.vncore.service

import android.content.Context
import com.cynetor.vncore.CyneTor
import com.cynetor.vncore.http.HttpClient
import com.cynetor.vncore.http.HttpError
import com.cynetor.vncore.http.OAuth
import com.cynetor.vncore.model.Environment
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/** Fetches the environment for an SDK key. */
class EnvironmentService(context: Context) : HttpClient(context) {

    class EnvironmentException(message: String, val error: HttpError) : Exception(message)

    /** The environment, signed from then on with the SDK key and secret. */
    fun fetchEnvironmentAsync(sdkKey: String, sdkSecret: String): Deferred<Environment?> =
        GlobalScope.async(Dispatchers.IO) {
            (LoadEnvironmentCoroutine(this@EnvironmentService, sdkKey).run() as Environment?)?.apply {
                oAuth = OAuth(sdkKey, sdkSecret)
            }
        }

    /** The environment host that the config names, for the SDK key's environment, region and version. */
    fun buildBaseUrl(environment: String, region: String, version: String): String {
        val host = CyneTor.config?.environment
            ?: throw CyneTor.ConfigurationException("The configuration names no environment host")
        return String.format(host, environment, region, version)
    }
}
