package formatting

import android.util.Patterns

/** Checks of the text the ordering forms take. */
object DateFormatter {
    /** An e-mail address as Android's pattern reads one (name@domain.tld). */
    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
