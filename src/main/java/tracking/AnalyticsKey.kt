package tracking

/** Keys of the per-item bundles checkout hands the analytics trackers. */
enum class AnalyticsKey(private val key: String) {
    ITEM_ID("item_id"),
    ITEM_NAME("item_name"),
    ITEM_CATEGORY("item_category"),
    ITEM_VARIANT("item_variant"),
    ITEM_PRICE("price"),
    CURRENCY("currency"),
    QUANTITY("quantity");

    override fun toString() = key
}
