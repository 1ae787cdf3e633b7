/*
 * Signs users in and out and manages their accounts through two hosts chosen by the current API
 * environment. E-mail, Facebook and refresh-token sign-ins all go through grant, which posts a
 * JSON body carrying a grant_type to the OAuth host's token path and reads the answer as a
 * JsonObject. Sign-up and password reset post to the user host instead. Each method reports
 * through its own listener from inside the HTTP callback, and turns a null body into a failure.
 * E-mail sign-in, refresh and sign-up replace the current AccessToken on success; Facebook sign-in
 * only hands its token back, and logout clears the token, the preferences and the cache.
 */
package com.belrelia.sdk.core.managers;

import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.enums.TargetAPIType;
import com.belrelia.sdk.core.events.HttpClientCallback;
import com.belrelia.sdk.core.events.axsid.OnPasswordResetListener;
import com.belrelia.sdk.core.events.axsid.OnUserCreateListener;
import com.belrelia.sdk.core.events.axsid.OnUserLoginFBListener;
import com.belrelia.sdk.core.events.axsid.OnUserLoginListener;
import com.belrelia.sdk.core.exceptions.NetworkException;
import com.belrelia.sdk.core.http.HttpClient;
import com.belrelia.sdk.core.http.HttpClientFactory;
import com.belrelia.sdk.core.http.HttpUtils;
import com.belrelia.sdk.core.models.AccessToken;
import com.belrelia.sdk.core.models.Location;
import com.belrelia.sdk.core.models.UserPreference;
import com.belrelia.sdk.core.models.axsid.CreateUserResponse;
import com.belrelia.sdk.core.models.axsid.ForgotPasswordResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The account calls: e-mail and Facebook sign-in (OAuth token grants), token refresh, sign-up and
 * password reset on the user host, sign-out.
 */
public final class AXSLoginManager {
    /**
     * Created eagerly with the class and holding no state, so every getInstance call returns this
     * one instance.
     */
    private static final AXSLoginManager instance = new AXSLoginManager();

    private AXSLoginManager() {
    }

    public static AXSLoginManager getInstance() {
        return instance;
    }

    /**
     * Builds a new client on every call from the current environment setting, so a changed
     * environment applies to the next request; nothing is reused between requests.
     */
    private static HttpClient client(TargetAPIType type) {
        return HttpClientFactory.create(HttpUtils.getHost(Settings.getInstance().getApiEnvironment(), type));
    }

    /**
     * Adds client_id to the caller's map, so the map passed in is changed, then sends it as the
     * JSON body of a POST to token with no query parameters. The callback receives a JsonObject,
     * which each caller casts before reading it.
     */
    private static void grant(Map<String, Object> body, HttpClientCallback callback) {
        body.put("client_id", Settings.getInstance().getShortClientId());
        Gson gson = ResourceManager.getInstance().getGsonInstance();
        client(TargetAPIType.TargetAPITypeOAuth).post("token", new HashMap<>(), gson.toJson(body), true, JsonObject.class, callback);
    }

    public void login(String email, String password, final OnUserLoginListener listener) {
        Map<String, Object> body = new HashMap<>();
        // A password grant sends grant_type, username and password, plus the client_id that grant
        // adds.
        body.put("grant_type", "password");
        body.put("username", email);
        body.put("password", password);
        grant(body, new HttpClientCallback() {
            @Override
            public void onFailure(NetworkException exception) {
                listener.onLoginFailed(exception);
            }

            @Override
            public void onSuccess(Object result) {
                // A success with no body counts as a failed sign-in, so onLoginSuccess is only
                // called once a token can be parsed.
                if (result == null) {
                    listener.onLoginFailed(new Exception("Unable to sign in"));
                    return;
                }
                // The token is made current before the listener runs, so code in onLoginSuccess
                // already sees the new session.
                AccessToken.setCurrentAccessToken(AccessToken.fromOAuthResponse((JsonObject) result));
                listener.onLoginSuccess();
            }
        });
    }

    /** Signs in with a Facebook user id and token; the token is handed back, not made current. */
    public void loginWithFacebook(String facebookId, String facebookToken, final OnUserLoginFBListener listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("grant_type", "facebook");
        body.put("facebook_id", facebookId);
        body.put("facebook_token", facebookToken);
        grant(body, new HttpClientCallback() {
            @Override
            public void onFailure(NetworkException exception) {
                listener.onLoginFailed(exception);
            }

            @Override
            public void onSuccess(Object result) {
                if (result == null) {
                    listener.onLoginFailed(new Exception("Unable to sign in"));
                    return;
                }
                JsonObject response = (JsonObject) result;
                JsonElement consent = response.get("marketing_consent");
                // A missing or JSON-null marketing_consent gives null, which is kept distinct from
                // false; for example {"marketing_consent": true} gives TRUE and {} gives null.
                Boolean isConsent = consent == null || consent.isJsonNull() ? null : consent.getAsBoolean();
                // Unlike login, the current token is left unchanged here; the listener gets the
                // parsed token and decides what to do with it.
                listener.onLoginSuccess(isConsent, AccessToken.fromOAuthResponse(response));
            }
        });
    }

    /** Trades a refresh token for a new current token. */
    public void refreshToken(String refreshToken, final Callback callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("grant_type", "refresh_token");
        body.put("refresh_token", refreshToken);
        grant(body, new HttpClientCallback() {
            @Override
            public void onFailure(NetworkException exception) {
                callback.onFailure(exception);
            }

            @Override
            public void onSuccess(Object result) {
                if (result == null) {
                    callback.onFailure(new Exception("Unable to refresh the session"));
                    return;
                }
                AccessToken token = AccessToken.fromOAuthResponse((JsonObject) result);
                // The same token object is made current and then passed to onSuccess, so the
                // callback and the session agree.
                AccessToken.setCurrentAccessToken(token);
                callback.onSuccess(token);
            }
        });
    }

    /** Creates the account and signs it in with the token the answer carries. */
    public void createUser(String email, String password, String firstName, String lastName, Location location,
                           boolean isConsent, final OnUserCreateListener listener) {
        // Names go as a nested object, for example {"name": {"first": "Ann", "last": "Lee"}}.
        Map<String, Object> name = new HashMap<>();
        name.put("first", firstName);
        name.put("last", lastName);
        Map<String, Object> body = new HashMap<>();
        body.put("email", email);
        body.put("password", password);
        body.put("name", name);
        body.put("location", location);
        // Consent is sent as the string "true" or "false", not as a JSON boolean.
        body.put("marketing_consent", String.valueOf(isConsent));
        // client_id is put in the body here directly, because this request does not pass through
        // grant.
        body.put("client_id", Settings.getInstance().getShortClientId());
        String json = ResourceManager.getInstance().getGsonInstance().toJson(body);
        client(TargetAPIType.TargetAPITypeUser).post("users", new HashMap<>(), json, true, CreateUserResponse.class, new HttpClientCallback() {
            @Override
            public void onFailure(NetworkException exception) {
                listener.onCreateFailed(exception);
            }

            @Override
            public void onSuccess(Object result) {
                if (result == null) {
                    listener.onCreateFailed(new Exception("Unable to create the account"));
                    return;
                }
                CreateUserResponse response = (CreateUserResponse) result;
                // The session is built from the answer's access and refresh tokens with a fixed
                // 3600 as the third argument, not a value from the answer, and becomes current
                // before onCreate runs.
                AccessToken.setCurrentAccessToken(new AccessToken(response.getAccessToken(), response.getRefreshToken(), 3600));
                listener.onCreate();
            }
        });
    }

    public void resetPassword(String email, final OnPasswordResetListener listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("email", email);
        body.put("client_id", Settings.getInstance().getShortClientId());
        String json = ResourceManager.getInstance().getGsonInstance().toJson(body);
        client(TargetAPIType.TargetAPITypeUser).post("users/password/reset", new HashMap<>(), json, true, ForgotPasswordResponse.class, new HttpClientCallback() {
            @Override
            public void onFailure(NetworkException exception) {
                listener.onFailure(exception);
            }

            @Override
            public void onSuccess(Object result) {
                ForgotPasswordResponse response = (ForgotPasswordResponse) result;
                // Failure is either no body or a body whose hasError is true; the listener then
                // gets the server's error description, or a fixed message when there was no body.
                if (response == null || response.hasError()) {
                    listener.onFailure(new Exception(response != null ? response.getErrorDescription() : "Unable to reset the password"));
                } else {
                    listener.onSuccess();
                }
            }
        });
    }

    /** Forgets the token, the user's preferences and the user's cached orders. */
    public void logout() {
        // Runs synchronously and makes no server request; the token is cleared first, then the
        // preferences, then every cached table.
        AccessToken.setCurrentAccessToken(null);
        UserPreference.getInstance().clearPreference();
        CacheManager.getInstance().clear();
    }
}
