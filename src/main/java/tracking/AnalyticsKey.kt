package tracking

/** Keys of the per-item and per-order bundles handed to the analytics trackers. */
enum class AnalyticsKey(private val key: String) {
    ITEM_ID("item_id"),
    ITEM_NAME("item_name"),
    ITEM_CATEGORY("item_category"),
    ITEM_VARIANT("item_variant"),
    ITEM_PRICE("price"),
    CURRENCY("currency"),
    QUANTITY("quantity"),
    ITEMS("items"),
    TRANSACTION_ID("transaction_id"),
    VALUE("value"),
    TAX("tax"),
    CHECKOUT_PROGRESS("checkout_step"),
    AFFILIATION("affiliation");

    override fun toString() = key
}
