package dates

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Parses the dates the metadata pages get as text (e.g. an age bound, "MM/dd/yyyy"). */
object DateParser {
    object DateFormatter {
        /** The date [text] holds in [pattern], or null when it holds none. */
        @JvmStatic
        fun parse(text: String, pattern: String): Date? = try {
            SimpleDateFormat(pattern, Locale.US).parse(text)
        } catch (e: ParseException) {
            null
        }
    }
}
