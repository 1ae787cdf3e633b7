package hooks

/** The SDK's analytics hooks, under the name the experience menu's adapter imports. */
typealias AnalyticsInterface = com.cynetor.vncore.protocol.AnalyticsInterface
