/*
 * Describes a web view page to open as a path, an optional fragment and query parameters;
 * subclasses change the page by overriding getPath. The constructor adds fromTicketSystemSDK=true
 * only when the flag is set.
 */
package com.zenritor.android.requests;

import java.util.HashMap;
import java.util.Map;

public class WebViewRequest {

    private Map<String, String> queryParams = new HashMap<>();
    public Map<String, String> headers;

    public WebViewRequest(boolean fromTicketSystemSdk) {
        if (fromTicketSystemSdk) {
            addQueryParam("fromTicketSystemSDK", Boolean.toString(fromTicketSystemSdk));
        }
    }

    /**
     * An existing key is replaced unless overwrite is false, so the two-argument form always
     * overwrites.
     */
    public void addQueryParam(String key, String value, boolean overwrite) {
        if (!queryParams.containsKey(key) || overwrite) {
            queryParams.put(key, value);
        }
    }

    public void addQueryParam(String key, String value) {
        addQueryParam(key, value, true);
    }

    public Map<String, String> getQueryParams() {
        return queryParams;
    }

    public String getPath() {
        return "/upgrade";
    }

    public String getFragment() {
        return null;
    }
}
