/*
 * Builds one map per page view or tap and hands it to an HttpRequest aimed at the reporting API.
 * Every map carries a type ("page" or "action") and the page name. Before sending, the map also
 * gets the client id currently held by Settings, which is null if none was set. Both callbacks are
 * empty, so the caller never learns whether a post failed.
 */
package com.belrelia.sdk.core.analytics;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.enums.TargetAPIType;
import com.belrelia.sdk.core.events.HttpClientCallback;
import com.belrelia.sdk.core.exceptions.NetworkException;
import com.belrelia.sdk.core.http.HttpRequest;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/** Page views and taps of the SDK's screens, posted to the reporting host (results only logged). */
public final class AnalyticsManager {
    private static final AnalyticsManager instance = new AnalyticsManager();

    private AnalyticsManager() {
    }

    public static AnalyticsManager getInstance() {
        return instance;
    }

    public void trackPageView(String pageName) {
        // Sends an empty context map rather than null.
        trackPageView(pageName, new HashMap<String, String>());
    }

    public void trackPageView(String pageName, Map<String, String> contextData) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("type", "page");
        data.put("page", pageName);
        data.put("contextData", contextData);
        post(data);
    }

    public void trackAction(String pageName, String action, String element) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("type", "action");
        data.put("page", pageName);
        data.put("action", action);
        data.put("element", element);
        post(data);
    }

    private void post(HashMap<String, Object> data) {
        // Added here so that both track methods carry it. Because the map is built fresh by each
        // caller, no shared map is changed.
        data.put("clientId", Settings.getInstance().getShortClientId());
        // The constructor gets an empty parameter map, and the event map is handed to
        // performAnalyticsPostRequest instead.
        new HttpRequest("analytics", new HashMap(), JsonObject.class, TargetAPIType.TargetAPITypeReporting, null, new HttpClientCallback() {
            @Override
            public void onFailure(NetworkException exception) {
            }

            @Override
            public void onSuccess(Object result) {
            }
        }).performAnalyticsPostRequest(data);
    }
}
