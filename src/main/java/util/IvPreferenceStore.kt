package util

import android.content.Context

/** The fan's stored choices that a promo code's order context carries. */
object IvPreferenceStore {
    /** Whether the fan pays with virtual currency (the checkout's switch, saved). */
    fun hasVcPreference(context: Context): Boolean = UserPreferences.isEnabled(context)
}
