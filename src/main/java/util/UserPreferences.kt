package util

import android.content.Context
import com.cynetor.vnpayment.PaymentState

/** The name and receipt e-mail a fan last used at checkout, and the stored virtual-currency choice. */
object UserPreferences {
    private const val FILE = "com.cynetor.vnorderui.user"

    private fun prefs(context: Context) = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun saveName(context: Context, name: String) = prefs(context).edit().putString("name", name).apply()

    fun saveEmail(context: Context, email: String) = prefs(context).edit().putString("email", email).apply()

    fun getName(context: Context): String? = prefs(context).getString("name", null)

    fun getEmail(context: Context): String? = prefs(context).getString("email", null)

    /** The virtual-currency switch as checkout last saved it through PaymentState. */
    fun isEnabled(context: Context): Boolean = PaymentState.INSTANCE.isVirtualCurrencyEnabled(context, false)
}
