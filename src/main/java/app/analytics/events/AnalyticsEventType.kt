package app.analytics.events

/** The analytics events the ordering SDK logs through its trackers' logEvent. */
enum class AnalyticsEventType { ECOMMERCE_PURCHASE }
