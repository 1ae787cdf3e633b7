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

    fun readFlag(context: Context): Boolean = preferences(context).getBoolean("flag", false)

    /** Whether the fan pays with virtual currency (checkout's switch, saved), as a promo code's order context carries it. */
    fun hasVcPreference(context: Context): Boolean = util.UserPreferences.isEnabled(context)

    /** When the season-ticket-holder flag was last fetched, or null before the first fetch. */
    fun readLastRefreshDate(context: Context): java.util.Date? =
        preferences(context).getLong("flag_refreshed", 0L).takeIf { it > 0L }?.let { java.util.Date(it) }

    /** The season-ticket-holder flag and the time it was fetched. */
    object seasonTicketHolderStatus {
        fun save(context: Context, isHolder: Boolean) {
            saveFlag(context, isHolder)
            preferences(context).edit().putLong("flag_refreshed", System.currentTimeMillis()).apply()
        }
    }
}
