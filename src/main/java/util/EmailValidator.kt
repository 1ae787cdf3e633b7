package util

import android.util.Patterns

/** Checks the receipt e-mail typed at checkout. */
object EmailValidator {
    fun isValid(email: String?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
