package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Reads and writes the order and redemption dates as the lists show them. */
object DateFormatHelper {
    object DateFormatter {
        /** The date [text] holds in [pattern], or null when there is none or it doesn't parse. */
        fun parse(text: String?, pattern: String): Date? = try {
            text?.let { SimpleDateFormat(pattern, Locale.US).parse(it) }
        } catch (e: ParseException) {
            null
        }

        /** [text] read in [fromPattern] and written in [toPattern]; "" when it doesn't parse. */
        fun format(text: String, fromPattern: String, toPattern: String): String =
            parse(text, fromPattern)?.let { format(it, toPattern) } ?: ""

        fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(date)
    }
}
