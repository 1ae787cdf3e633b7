package metadata

import java.util.Date

/** Holds what the order's metadata pages collected, read back when a page shows again. */
object DateStateHolder {
    /** The picked date, or the seat (section, row, seat). */
    data class DateValue(
        val date: Date? = null,
        val section: String? = null,
        val row: String? = null,
        val seat: String? = null
    )
}
