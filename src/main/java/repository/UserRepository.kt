/*
 * Stores each user as a JSON string under its UUID in private shared preferences. Reads and writes
 * run on the IO dispatcher in GlobalScope, so they are not cancelled with the caller's scope.
 */
package repository

import android.content.Context
import app.json.JsonCodec
import app.venue.UserEntity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/** The SDK's users kept on the device, by user UUID. */
class UserRepository(context: Context) {
    private val preferences = context.getSharedPreferences("com.cynetor.vncore.users", Context.MODE_PRIVATE)

    fun saveUserAsync(user: UserEntity): Deferred<Unit> = GlobalScope.async(Dispatchers.IO) {
        preferences.edit().putString(user.userUUID, JsonCodec.encodeToString(user, UserEntity.UserSerializer.INSTANCE)).commit()
        Unit
    }

    fun getUserAsync(userUUID: String): Deferred<UserEntity> = GlobalScope.async(Dispatchers.IO) {
        // Both !! throw when no user is saved under the UUID or when it decodes to null; the
        // Deferred then fails on await.
        JsonCodec.decodeFromString(preferences.getString(userUUID, null)!!, UserEntity.UserSerializer.INSTANCE)!!
    }
}
