package com.cynetor.vncore.service

import android.content.Context
import app.venue.UserEntity
import com.cynetor.vncore.CyneTor
import com.cynetor.vncore.http.HttpClient2
import com.cynetor.vnticket.LoginResultNotifier
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/** The SDK user's calls on the environment's endpoint. */
class UserService(context: Context) : HttpClient2(context) {
    val endpoint get() = CyneTor.environment?.endpoint
    val oAuth get() = CyneTor.environment?.oAuth
    val baseUrl get() = endpoint?.url

    fun fetchUserWithJwtAsync(jwt: String): Deferred<UserEntity?> =
        GlobalScope.async(Dispatchers.IO) { LoginJwtCoroutine(this@UserService, jwt).run() }

    fun createUserAsync(): Deferred<UserEntity?> =
        GlobalScope.async(Dispatchers.IO) { LoginCoroutine(this@UserService).run() }

    fun logIntoStubsWithJwtAsync(jwt: String): Deferred<Unit> =
        GlobalScope.async(Dispatchers.IO) {
            try {
                JwtStubsLoginCoroutine(this@UserService, jwt).run()
            } catch (e: Exception) {
                LoginResultNotifier.INSTANCE.notifyLoginResult(false)
                throw e
            }
            LoginResultNotifier.INSTANCE.notifyLoginResult(true)
        }
}
