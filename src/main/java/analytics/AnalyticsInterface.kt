package analytics

/** The SDK's analytics hooks, under the name the event date list imports. */
typealias AnalyticsInterface = com.cynetor.vncore.protocol.AnalyticsInterface
