package app.text

/** Text checks for the Java callers (PostPurchaseAnalytics). */
object StringHelper {
    @JvmStatic fun isBlank(text: String): Boolean = text.isBlank()
}
