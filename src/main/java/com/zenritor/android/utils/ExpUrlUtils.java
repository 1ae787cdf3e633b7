/*
 * Small URL helpers: appending an optional path segment, recognising hosts under .fanapp.example,
 * percent-decoding, and reducing a URL to scheme and host.
 */
package com.zenritor.android.utils;

import android.net.Uri;
import android.util.Log;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

public class ExpUrlUtils {

    public static String addIdentifier(String url, String identifier) {
        if (identifier != null && !identifier.isEmpty()) {
            url += "/" + identifier;
        }
        return url;
    }

    public static boolean isExpUri(Uri uri) {
        String host = uri.getHost();
        // The suffix includes the leading dot, so sub.fanapp.example matches but fanapp.example
        // and notfanapp.example do not; the match is case-sensitive.
        return host != null && host.endsWith(".fanapp.example");
    }

    public static boolean isExpUrl(String url) {
        Uri uri = Uri.parse(url);
        return isExpUri(uri);
    }

    /**
     * Decodes only when a % is present, which stops + in unencoded URLs from turning into spaces;
     * a decoding error returns the input unchanged.
     */
    public static String decodeUrl(String url) {
        try {
            if (url.contains("%")) {
                url = URLDecoder.decode(url, "UTF-8");
            }
        } catch (Exception ignored) {
        }
        return url;
    }

    /**
     * Unlike ExpRequestUtil.getAppUrl, this drops any port and uses a different fallback origin
     * when the URL is malformed.
     */
    public static String getAppUrl(String url) {
        URL urlObj = null;
        String app = "";
        try {
            urlObj = new URL(url);
        } catch (MalformedURLException e) {
            String message = "Error parsing deeplink URL: " + url;
            Log.e("ExpappSDK", message);
            app = "https://example.com";
        }
        if (app.length() == 0) {
            app = urlObj.getProtocol() + "://" + urlObj.getHost();
        }
        return app;
    }
}
