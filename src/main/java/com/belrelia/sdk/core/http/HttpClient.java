/*
 * Declares asynchronous JSON requests against one base host, with paths relative to it; results
 * come back through HttpClientCallback rather than as a return value. Each verb has a form with a
 * headers map and one without. The managers here pass the Type they expect and cast onSuccess's
 * result to that same type, so the two must match. Forms that take a body take the JSON already
 * serialized; MarketPlaceManager sends "{}" for a DELETE.
 */
package com.belrelia.sdk.core.http;

import com.belrelia.sdk.core.events.HttpClientCallback;

import java.lang.reflect.Type;
import java.util.Map;

/** Asynchronous JSON requests against one base host; paths are relative to it. */
public interface HttpClient {
    void get(String path, Map<String, Object> queryParams, boolean isSecure, Type type, HttpClientCallback callback);

    void delete(String path, Map<String, Object> queryParams, String jsonData, boolean isSecure, Type type, HttpClientCallback callback);

    void put(String path, Map<String, Object> queryParams, String jsonData, boolean isSecure, Type type, HttpClientCallback callback);

    void post(String path, Map<String, Object> queryParams, String jsonData, boolean isSecure, Type type, HttpClientCallback callback);

    void get(String path, Map<String, Object> queryParams, Map<String, Object> headers, boolean isSecure, Type type, HttpClientCallback callback);

    void delete(String path, Map<String, Object> queryParams, Map<String, Object> headers, String jsonData, boolean isSecure, Type type, HttpClientCallback callback);

    void put(String path, Map<String, Object> queryParams, Map<String, Object> headers, String jsonData, boolean isSecure, Type type, HttpClientCallback callback);

    void post(String path, Map<String, Object> queryParams, Map<String, Object> headers, String jsonData, boolean isSecure, Type type, HttpClientCallback callback);
}
