package com.belrelia.sdk.core.http;

/** Builds the SDK's HTTP client for a base host. */
public final class HttpClientFactory {
    private HttpClientFactory() {
    }

    public static HttpClient create(String host) {
        return new DefaultHttpClient(host);
    }
}
