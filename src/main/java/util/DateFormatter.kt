package util

import java.util.Date

/** Dates as the stand menu's view model reads them. */
object DateFormatter {
    /** The date [text] holds in [pattern], or null when there is none or it doesn't parse. */
    fun parseDate(text: String?, pattern: String): Date? = app.util.DateFormatHelper.DateFormatter.parse(text, pattern)
}
