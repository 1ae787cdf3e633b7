package dates

import java.util.Date

/** The receipt cards' date helper under the package they import it from (app.util.DateFormatHelper does the work). */
object DateFormatHelper {
    object DateFormatter {
        private val dates = app.util.DateFormatHelper.DateFormatter

        /** [text] read in [fromPattern] and written in [toPattern]; "" when there is none or it doesn't parse. */
        @JvmStatic
        fun reformat(text: String?, fromPattern: String, toPattern: String): String =
            text?.let { dates.format(it, fromPattern, toPattern) } ?: ""

        @JvmStatic
        fun parse(text: String?, pattern: String): Date? = dates.parse(text, pattern)

        @JvmStatic
        fun format(date: Date, pattern: String): String = dates.format(date, pattern)
    }
}
