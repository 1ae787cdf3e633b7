/*
 * Static builders for string maps of context data. Each call returns a new HashMap that the caller
 * may add to or merge.
 */
package com.belrelia.sdk.core.analytics;

import com.belrelia.sdk.core.models.flashseats.Event;

import java.util.HashMap;
import java.util.Map;

/** Context data sent with page views. */
public final class AnalyticsUtils {
    private AnalyticsUtils() {
    }

    public static Map<String, String> contextDataForPageLoad(String pageName, String pageType) {
        Map<String, String> data = new HashMap<>();
        data.put("pageName", pageName);
        data.put("pageType", pageType);
        return data;
    }

    public static Map<String, String> contextDataForEvent(Event event) {
        Map<String, String> data = new HashMap<>();
        // A null event yields an empty map rather than failing.
        if (event != null) {
            data.put("eventName", event.getName());
            data.put("venueName", event.getVenueName());
        }
        return data;
    }

    public static Map<String, String> contextDataProducts(String product) {
        // One item at a zero total: contextDataProducts("Parking") gives products ";Parking;1;0".
        return contextDataProducts(product, "1", "0");
    }

    /** The products string: ;name;quantity;total. */
    public static Map<String, String> contextDataProducts(String product, String quantity, String total) {
        Map<String, String> data = new HashMap<>();
        // The leading semicolon leaves the first field empty. Values are joined as given, so a
        // null product is written as the text "null".
        data.put("products", ";" + product + ";" + quantity + ";" + total);
        return data;
    }
}
