package com.cynetor.vncore

import android.content.Context
import android.util.Log
import com.cynetor.vncore.http.StubsWebSocket
import com.cynetor.vncore.service.EnvironmentService
import com.cynetor.vncore.service.UserException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URI

/**
 * This class should be used privately by CyneTor to initialize the SDK.
 * Do not hold a reference to this class from outside CyneTor
 */
internal class InitializeCoroutine
  /**
   * All Parameters needed for intialization
   *
   * @param context the Android operating system context
   * @param sdkKey the CyneTorSDK key
   * @param sdkSecret the CyneTorSDK secret
   * @param onError the error callback function
   * @param jwt the optional JWT token
   * @param onSuccess the success callback function
   */(
    private val context: Context,
    private val sdkKey: String,
    private val sdkSecret: String,
    private val onError: (Exception) -> Unit,
    private val jwt: String?,
    private val onSuccess: () -> Unit
  ) {
  /**
   * Public execute method that will invoke the initialization, call from inside of a coroutine
   */
  suspend fun run() {
    Log.i(TAG, "Fetching and Updating Environment")
    try {
      val environmentFetched =
          CyneTor.instance.fetchAndAssignEnvironmentAsync(context, sdkKey, sdkSecret)
      // A false result ends the run with onError called; the same holds for the user and Stubs
      // steps below.
      if (!environmentFetched) {
        withContext(Dispatchers.Main) { onError(Exception("Environment could not be fetched")) }
        return
      }
    } catch (e: Exception) {
      // Both exception kinds reach onError; only the log text differs.
      if (e is EnvironmentService.EnvironmentException) {
        Log.e(TAG, "Error fetching environment: ${e.message}")
      } else {
        Log.e(TAG, "Problem with Environment Service: ${e.message}")
      }

      // Callbacks are always invoked on the main dispatcher, whatever thread run() was called
      // from.
      withContext(Dispatchers.Main) { onError(e) }
      return
    }

    Log.i(TAG, "Creating/Updating User info")
    try {
      val userFetched = CyneTor.instance.fetchAndAssignUserInfoAsync(context, jwt)
      if (!userFetched) {
        withContext(Dispatchers.Main) { onError(Exception("User info could not be fetched")) }
        return
      }
    } catch (e: Exception) {
      if (e is UserException) {
        Log.e(TAG, "Error fetching user: ${e.message}")
      } else {
        Log.e(TAG, "Problem with the User Service: ${e.message}")
      }

      withContext(Dispatchers.Main) { onError(e) }
      return
    }

    withContext(Dispatchers.Main) {
      Log.i(TAG, "Creating/Initializing Web Sockets")
      // The socket URI comes from the environment assigned above and its upgrade request is signed
      // with the user's token, so this block must run after the environment and user steps.
      val mqtt_endpoint: String = CyneTor.instance.environment?.endpoint?.url + "ws"
      val mqtt_uri: URI = URI.create(mqtt_endpoint)
      CyneTor.instance.setWebSocket (
        StubsWebSocket(
          mqtt_uri,
          CyneTor.instance,
          null
        )
      )
      CyneTor.instance.webSocket?.initialize(context)
      Log.i(TAG, "Connecting Web Socket")
      CyneTor.instance.webSocket?.connect()
    }

    // Without a JWT, initialization counts as complete once user info is fetched, and the Stubs
    // login is skipped.
    if (jwt == null) {
      withContext(Dispatchers.Main) { onSuccess() }
      return
    }
    Log.i(TAG, "Logging User into Stubs via JWT")
    try {
      val stubsLoggedIn = CyneTor.instance.logUserIntoStubsWithJwtAsync(jwt, context)
      if (!stubsLoggedIn) {
        withContext(Dispatchers.Main) { onError(Exception("User could not be logged into Stubs")) }
        return
      }
    } catch (e: Exception) {
      Log.e(TAG, "Error logging User into Stubs with JWT: ${e.message}")
      withContext(Dispatchers.Main) { onError(e) }
      return
    }

    withContext(Dispatchers.Main) { onSuccess() }
  }

  companion object {
    private const val TAG = "CyneTor"
  }

}
