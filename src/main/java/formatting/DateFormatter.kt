package formatting

import util.EmailValidator

/** Checks of the text the ordering forms take. */
object DateFormatter {
    /** An e-mail address as checkout's receipt check reads one. */
    fun isValidEmail(email: String): Boolean = EmailValidator.isValid(email)
}
