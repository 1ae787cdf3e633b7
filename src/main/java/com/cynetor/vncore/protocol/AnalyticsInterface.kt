package com.cynetor.vncore.protocol

import android.app.Activity

/** The host app's side of the SDK, set on [com.cynetor.vncore.CyneTor]. */
interface AnalyticsInterface {
    /** An ordering screen was shown. */
    fun logScreen(activity: Activity, screenName: String) {}
}
