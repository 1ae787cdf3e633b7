/*
 * Describes the GET call that fetches a server login nonce. It carries the route login/nonce and a
 * header map prefilled with a JSON content type and the user's email and account id. Its full URL
 * is resolved against the SDK's configured base URL, and SecurityCallTask reads getUrl and
 * getHeaders to send it.
 */
package com.zenritor.android.requests.security;

import com.zenritor.android.ExperienceSDK;
import com.zenritor.android.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class NonceRequest {

    private static final String route = "login/nonce";
    private UserInfo userInfo;
    private Map<String, String> headers;

    public NonceRequest(UserInfo userInfo) {
        this.userInfo = userInfo;
        this.headers = new HashMap<>();
        addHeader("Content-Type", "application/json");
        // userInfo must be non-null; a null email or account id just leaves that header out.
        addHeader("X-EXP-EMAIL", userInfo.getEmail());
        addHeader("X-EXP-EXTERNAL-FAN-ID", userInfo.getUserAccountId());
    }

    private boolean notEmpty(String field) {
        return (null != field && !field.isEmpty());
    }

    private boolean shouldUpdateHeader(String key, boolean overwrite) {
        return overwrite || !headers.containsKey(key);
    }

    public void addHeader(String key, String value) {
        addHeader(key, value, false);
    }

    /**
     * A header is stored only when key and value are both non-empty and either overwrite is set or
     * the key is absent. So the two-argument form never replaces the constructor's headers.
     */
    public void addHeader(String key, String value, boolean overwrite) {
        if (notEmpty(key) && notEmpty(value) && shouldUpdateHeader(key, overwrite))
            headers.put(key, value);
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public String getRoute() {
        return route;
    }

    public String getUrl() {
        // The base URL and route are joined with no separator, so the base must end in a slash to
        // give base/login/nonce.
        String baseUrl = ExperienceSDK.sharedExperienceSDK().getExpappConfig().getBaseUrl();
        String url = baseUrl + getRoute();
        return url;
    }
}
