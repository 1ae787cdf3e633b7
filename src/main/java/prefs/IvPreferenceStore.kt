package prefs

import android.content.Context

/** Kept on the device: the cipher IV of each key alias, and the ticketing sign-in's JWT, email and flag. */
object IvPreferenceStore {
    private const val PREFERENCES = "com.cynetor.vncore.iv"

    private fun preferences(context: Context) = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun saveIv(context: Context, alias: String, iv: String) {
        preferences(context).edit().putString("iv_$alias", iv).apply()
    }

    fun readIv(context: Context, alias: String): String? = preferences(context).getString("iv_$alias", null)

    fun saveJwt(context: Context, jwt: String) {
        preferences(context).edit().putString("jwt", jwt).apply()
    }

    fun saveEmail(context: Context, email: String) {
        preferences(context).edit().putString("email", email).apply()
    }

    fun saveFlag(context: Context, flag: Boolean) {
        preferences(context).edit().putBoolean("flag", flag).apply()
    }
}
