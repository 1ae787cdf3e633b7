package dateutil

/** The order lists' date helper under the package the My Orders rows import it from. */
object DateFormatHelper {
    val DateFormatter = app.util.DateFormatHelper.DateFormatter
}
