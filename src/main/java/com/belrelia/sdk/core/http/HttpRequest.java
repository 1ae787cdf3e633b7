/*
 * Wraps one call to the HTTP client, choosing the host and attaching the current access token
 * before sending. Constructors fix path, query map, response type and callback, while each perform
 * method sets the body or host and starts the request. For GET and regular POST, an access token
 * due for refresh is refreshed first and then added to the query map as "access_token"; with no
 * current token the request goes out without one. Analytics and identity posts go to their own
 * hosts without adding a token, and each start builds a new client for the current host.
 */
package com.belrelia.sdk.core.http;

import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.enums.TargetAPIType;
import com.belrelia.sdk.core.events.HttpClientCallback;
import com.belrelia.sdk.core.exceptions.NetworkException;
import com.belrelia.sdk.core.managers.ResourceManager;
import com.belrelia.sdk.core.models.AccessToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;

public class HttpRequest {
    /**
     * Mutated in place when a token is added, so it must be non-null whenever a current access
     * token exists, and the caller's map gains the access_token entry.
     */
    private HashMap query;
    private String path;
    private String httpMethod;
    private HashMap postData;
    private boolean isSecure;
    private Type type;
    private HttpClientCallback callback;
    private TargetAPIType apiType;
    private String host;


    private DefaultHttpClient httpClient;

    public HttpRequest(String path, HashMap query, Type type, HttpClientCallback callback) {
        this.path = path;
        this.query = query;
        // True by default; only performIdentityPostRequest sets it to false before it is passed to
        // the client.
        this.isSecure = true;
        this.type = type;
        this.callback = callback;
        this.apiType = TargetAPIType.TargetAPITypeWeb;
        // This constructor always targets the web API host for the current environment.
        this.host = HttpUtils.getHost(Settings.getInstance().getApiEnvironment(), TargetAPIType.TargetAPITypeWeb);
    }

    public HttpRequest(String path, HashMap query, Type type, TargetAPIType apiType, String host, HttpClientCallback callback) {
        this.path = path;
        this.query = query;
        this.isSecure = true;
        this.type = type;
        this.callback = callback;
        this.apiType = apiType;
        this.host = host;
    }

    private void startGetRequest() {
        HttpClient client = HttpClientFactory.create(host);
        client.get(path, query, isSecure, type, callback);
    }

    private void startPostRequest() {
        HttpClient client = HttpClientFactory.create(host);

        Gson gson = ResourceManager.getInstance().getGsonInstance();
        // The stored postData is serialized at send time, so a POST delayed by a token refresh
        // still sends it.
        String jsonData = gson.toJson(postData);
        client.post(path, query, jsonData, isSecure, type, callback);
    }

    public void performAnalyticsPostRequest(HashMap postData) {
        this.postData = postData;
        // The host field is overwritten, so any later request on this same object also goes to the
        // reporting host.
        this.host = HttpUtils.getHost(Settings.getInstance().getApiEnvironment(), TargetAPIType.TargetAPITypeReporting);
        startPostRequest();
    }

    public void performGetRequest() {
        // Three cases: no token sends without access_token; a token due for refresh is refreshed
        // before sending; otherwise the current token is added and the request starts at once. On
        // refresh failure the callback gets a NetworkException with status 0 and nothing is sent.
        if (AccessToken.getCurrentAccessToken() != null) {
            if (AccessToken.getCurrentAccessToken().shouldRefresh()) {
                AccessToken.getCurrentAccessToken().refreshCurrentAccessToken(new Callback() {
                    @Override
                    public void onFailure(Exception error) {
                        callback.onFailure(new NetworkException(error.getMessage(), 0));
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // The current token is read again here so the refreshed value is the one
                        // sent.
                        query.put("access_token", AccessToken.getCurrentAccessToken().getAccessToken());
                        startGetRequest();
                    }
                });
            } else {
                query.put("access_token", AccessToken.getCurrentAccessToken().getAccessToken());
                startGetRequest();
            }
        } else {
            startGetRequest();
        }
    }

    /**
     * Sets the identity host and turns isSecure off, with no token handling.
     */
    public void performIdentityPostRequest(HashMap postData) {
        this.postData = postData;
        this.host = HttpUtils.getHost(Settings.getInstance().getApiEnvironment(), TargetAPIType.TargetAPITypeIdentity);
        this.isSecure = false;
        startPostRequest();
    }

    /**
     * Same token flow as performGetRequest; postData is stored first so it is still available when
     * the request starts after a refresh.
     */
    public void performPostRequest(HashMap postData) {
        this.postData = postData;
        if (AccessToken.getCurrentAccessToken() == null) {
            startPostRequest();
            return;
        }
        if (AccessToken.getCurrentAccessToken().shouldRefresh()) {
            AccessToken.getCurrentAccessToken().refreshCurrentAccessToken(new Callback() {
                @Override
                public void onFailure(Exception error) {
                    callback.onFailure(new NetworkException(error.getMessage(), 0));
                }

                @Override
                public void onSuccess(Object result) {
                    query.put("access_token", AccessToken.getCurrentAccessToken().getAccessToken());
                    startPostRequest();
                }
            });
        } else {
            query.put("access_token", AccessToken.getCurrentAccessToken().getAccessToken());
            startPostRequest();
        }
    }
}
