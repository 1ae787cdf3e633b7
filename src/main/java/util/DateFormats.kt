package util

import java.text.SimpleDateFormat
import java.util.Locale

/** The date pattern of a held item's experience date (yyyy-MM-dd). */
object DateFormats {
    fun getDateFormat() = SimpleDateFormat("yyyy-MM-dd", Locale.US)
}
