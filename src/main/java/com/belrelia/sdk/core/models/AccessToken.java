package com.belrelia.sdk.core.models;

import android.webkit.CookieManager;

import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.enums.TargetAPIType;
import com.belrelia.sdk.core.http.HttpUtils;
import com.belrelia.sdk.core.managers.AXSLoginManager;
import com.belrelia.sdk.core.managers.ResourceManager;
import com.google.gson.JsonObject;

/**
 * The signed-in user's OAuth token and refresh token, kept in the SDK's preferences. The current
 * token is added to each user request; an expired one is refreshed first.
 */
public class AccessToken extends BaseModel {
    private static final String ACCESS_TOKEN_KEY = "access_token";
    private static AccessToken currentAccessToken;
    private static boolean loaded;

    private final String accessToken;
    private final String refreshToken;
    private final long expiresAt;

    public AccessToken(String accessToken, String refreshToken, long expiresInSeconds) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresAt = System.currentTimeMillis() + expiresInSeconds * 1000;
    }

    /** A token from an OAuth answer (access_token, refresh_token, expires_in). */
    public static AccessToken fromOAuthResponse(JsonObject response) {
        long expiresIn = response.has("expires_in") ? response.get("expires_in").getAsLong() : 3600;
        String refresh = response.has("refresh_token") ? response.get("refresh_token").getAsString() : null;
        return new AccessToken(response.get("access_token").getAsString(), refresh, expiresIn);
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        if (!loaded) {
            loaded = true;
            String json = Settings.getInstance().getSharedPreferences().getString(ACCESS_TOKEN_KEY, null);
            currentAccessToken = ResourceManager.getInstance().getGsonInstance().fromJson(json, AccessToken.class);
        }
        return currentAccessToken;
    }

    /** Makes the token current and keeps it (null signs out). */
    public static synchronized void setCurrentAccessToken(AccessToken token) {
        currentAccessToken = token;
        loaded = true;
        Settings.getInstance().getSharedPreferences().edit()
                .putString(ACCESS_TOKEN_KEY, token != null ? token.toJson() : null).apply();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public boolean shouldRefresh() {
        return System.currentTimeMillis() >= expiresAt;
    }

    /** Trades the refresh token for a new current token; the callback gets the new token. */
    public void refreshCurrentAccessToken(Callback callback) {
        AXSLoginManager.getInstance().refreshToken(refreshToken, callback);
    }

    /** Gives the web pages of the account (account info) the token as a cookie. */
    public void saveTokenToCookie() {
        String host = HttpUtils.getHost(Settings.getInstance().getApiEnvironment(), TargetAPIType.TargetAPITypeWeb);
        CookieManager.getInstance().setCookie(host, ACCESS_TOKEN_KEY + "=" + accessToken);
    }
}
