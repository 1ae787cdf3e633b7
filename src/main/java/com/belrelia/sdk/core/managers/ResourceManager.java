/*
 * Holds the one Gson used for JSON work by the SDK's managers, and hands out the platform's
 * default SSL socket factory.
 */
package com.belrelia.sdk.core.managers;

import com.google.gson.Gson;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/** Shared resources of the SDK's HTTP layer: one Gson and the SSL socket factory. */
public final class ResourceManager {
    private static final ResourceManager instance = new ResourceManager();

    private final Gson gson = new Gson();

    private ResourceManager() {
    }

    public static ResourceManager getInstance() {
        return instance;
    }

    public Gson getGsonInstance() {
        return gson;
    }

    public SSLSocketFactory getSSLFactory() {
        try {
            // A missing default SSL context becomes an unchecked IllegalStateException, so callers
            // need no catch block.
            return SSLContext.getDefault().getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
