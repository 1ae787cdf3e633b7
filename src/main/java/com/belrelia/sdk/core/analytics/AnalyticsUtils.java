package com.belrelia.sdk.core.analytics;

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
}
