/*
 * Assembles what the web view needs to load a page. It builds the per-user request headers,
 * including a signed single sign-on token when every SSO field is present. It also builds full
 * page URLs from the SDK base URL, a request's path and fragment, and default plus
 * request-specific query parameters. Settings come from the ExperienceSDK singleton's config,
 * which getUrl(WebViewRequest) reads without a null check. Errors while parsing or building a URL
 * are logged and answered with a fallback instead of being thrown.
 */
package com.zenritor.android.utils;

import android.net.Uri;
import android.util.Log;

import com.zenritor.android.ExperienceSDK;
import com.zenritor.android.model.ExpappConfig;
import com.zenritor.android.model.TicketSystem;
import com.zenritor.android.model.UserInfo;
import com.zenritor.android.requests.WebViewRequest;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class ExpRequestUtil {

    /**
     * All four must be non-empty: the token is an HMAC keyed by the signing key, and here it mixes
     * the server nonce with a fresh client nonce.
     */
    private static boolean areSsoFieldsValid(UserInfo userInfo) {
        return ExpUtils.hasValue(userInfo.getEmail()) && ExpUtils.hasValue(userInfo.getUserAccountId())
            && ExpUtils.hasValue(ExperienceSDK.getSsoSigningKey()) && ExpUtils.hasValue(userInfo.getNonce());
    }

    /**
     * Null fields are skipped by setHeader, so a missing phone number just omits X-EXP-PHONENUM; a
     * null userInfo still yields the expSdkVersion and osType headers.
     */
    public static HashMap<String, String> buildHeaders(UserInfo userInfo) {
        HashMap<String, String> headers = new HashMap<>();
        if (userInfo != null) {
            setHeader(headers, "X-EXP-NAME", userInfo.getName());
            setHeader(headers, "X-EXP-EMAIL", userInfo.getEmail());
            setHeader(headers,"X-EXP-PHONENUM", userInfo.getPhone());
            setHeader(headers, "X-EXP-EXTERNAL-ORDER-ID", userInfo.getOrderId());
            setHeader(headers, "X-EXP-EXTERNAL-EVENT-ID", userInfo.getEventId());
            setHeader(headers, "X-EXP-EXTERNAL-FAN-ID", userInfo.getUserAccountId());
            // The EMPTY ticket system is treated like null and sends no header.
            if (userInfo.getTicketSystem() != null && userInfo.getTicketSystem() != TicketSystem.EMPTY) {
                setHeader(headers, "X-EXP-EXTERNAL-TICKET-SYSTEM", userInfo.getTicketSystem().name());
            }
            if (userInfo.getPaymentProcessor() != null)
                setHeader(headers, "X-EXP-PAYMENT-PROCESSOR-ID", userInfo.getPaymentProcessor().getValue());
            setHeader(headers, "X-EXP-PAYMENT-PROCESSOR-USER-ID", userInfo.getPaymentProcessorUserId());

            if (areSsoFieldsValid(userInfo)) {
                // A new client nonce is made on each call and sent next to the token it was mixed
                // into, so repeated calls produce different token values.
                String cNonce = ExpSecurityUtils.generateClientNonce();
                setHeader(headers, "X-EXP-CNONCE", cNonce);
                setHeader(headers, "X-EXP-SSO-TOKEN", ExpSecurityUtils.generateSsoToken(userInfo, cNonce));
            }
        }
        setHeader(headers, "expSdkVersion", ExperienceSDK.getSdkVersion());
        setHeader(headers, "osType", "Android");
        return headers;
    }

    /**
     * Only null is filtered; an empty string is still stored as a header value.
     */
    private static void setHeader(Map<String, String> headers, String key, String header) {
        if (header != null)
            headers.put(key, header);
    }

    public static String getAppUrl(String url) {
        try {
            URL urlObj = new URL(url);
            String appUrl = urlObj.getProtocol() + "://" + urlObj.getHost();
            if (urlObj.getPort() > 0) {
                appUrl += ":" + urlObj.getPort();
            }
            return appUrl;
        } catch (Exception e) {
            // A malformed URL falls back to a fixed default origin instead of throwing.
            Log.e("ExpappSDK", "Malformed URL " + url);
            return "https://m.fanapp.example";
        }
    }

    /**
     * Adds hideAccountEditing=true to an arbitrary URL when the SDK exists and its config forbids
     * account editing. Existing query parameters are kept, and any exception, such as a null
     * config, returns the input unchanged.
     */
    public static String getUrl(String url) {
        try {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            ExperienceSDK expapp = ExperienceSDK.sharedExperienceSDK();
            if (expapp != null && !expapp.getExpappConfig().getCanEditAccount()) {
                builder.appendQueryParameter("hideAccountEditing", "true");
            }
            return builder.build().toString();
        } catch (Exception e) {
            Log.e("ExpappSDK", "Could not build URL using one passed in");
            return url;
        }
    }

    /**
     * Every page gets app=true and utm_medium=app; appId, utm_source and possibly
     * hideAccountEditing are added only when the SDK and its config exist.
     */
    private static Map<String, String> getDefaultQueryParams() {
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("app", "true");
        queryParams.put("utm_medium", "app");
        if (ExperienceSDK.sharedExperienceSDK() != null && ExperienceSDK.sharedExperienceSDK().getExpappConfig() != null) {
            ExpappConfig config = ExperienceSDK.sharedExperienceSDK().getExpappConfig();
            queryParams.put("appId", config.getAppId());
            queryParams.put("utm_source", config.getAppSource());
            if (!config.getCanEditAccount()) {
                queryParams.put("hideAccountEditing", "true");
            }
        }
        return queryParams;
    }

    public static String getUrl(WebViewRequest request) {
        // Read outside the try, so the SDK and its config must already be set up; the catch below
        // does not cover this line.
        String url = ExperienceSDK.sharedExperienceSDK().getExpappConfig().getBaseUrl();
        try {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            // The request's path and fragment replace the base URL's own, while any query already
            // on the base URL is kept and the merged parameters are appended after it.
            builder.encodedPath(request.getPath());
            builder.encodedFragment(request.getFragment());
            Map<String, String> queryParams = new HashMap<>();
            queryParams.putAll(getDefaultQueryParams());
            // Request parameters are added second, so they override defaults with the same key,
            // e.g. a request's app=false replaces app=true; HashMap iteration leaves parameter
            // order in the URL unspecified.
            queryParams.putAll(request.getQueryParams());
            for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            return builder.build().toString();
        } catch (Exception e) {
            Log.e("ExpappSDK", "Could not build URL using one passed in");
            return url;
        }
    }
}
