package dates

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** ISO-8601 date-times as the servers send them, read as UTC. */
fun isoDateTime(): SimpleDateFormat =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

/** Rewrites date strings from one pattern into another. */
object DateFormatter {
    /** Throws on a string the initial pattern cannot read. */
    fun formatDate(stringDate: String, initialPattern: String, desiredPattern: String): String =
        SimpleDateFormat(desiredPattern, Locale.getDefault()).format(SimpleDateFormat(initialPattern, Locale.US).parse(stringDate)!!)

    /** As formatDate, but a string that cannot be read is given back as it is. */
    fun reformat(stringDate: String, initialPattern: String, desiredPattern: String): String =
        try {
            formatDate(stringDate, initialPattern, desiredPattern)
        } catch (e: Exception) {
            stringDate
        }

    /** As reformat, for a pattern with milliseconds: a string without them is read without. */
    fun reformatWithMillis(stringDate: String, initialPattern: String, desiredPattern: String): String =
        try {
            formatDate(stringDate, initialPattern, desiredPattern)
        } catch (e: Exception) {
            reformat(stringDate, initialPattern.replace(".SSS", ""), desiredPattern)
        }
}
