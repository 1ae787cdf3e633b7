/*
 * Keeps one user id in a private SharedPreferences file. Each call fetches the preferences again
 * from the Context it is given, so the three accessors can be called in any order and need no
 * setup.
 */
package settings

import android.content.Context

/** The SDK's settings kept on the device: the id of its user. */
object AppSettings {
    private const val PREFERENCES = "com.cynetor.vncore.settings"
    private const val USER_ID = "userId"

    private fun preferences(context: Context) = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun hasUserId(context: Context): Boolean = preferences(context).contains(USER_ID)

    fun getUserId(context: Context): String? = preferences(context).getString(USER_ID, null)

    fun setUserId(context: Context, userId: String) {
        // apply writes to disk in the background, but getUserId sees the new value at once through
        // the in-memory preferences.
        preferences(context).edit().putString(USER_ID, userId).apply()
    }
}
