/*
 * WebView that loads a sign-in page and watches its navigations. The first URL starting with the
 * redirect URL is intercepted, and the access token is taken from its fragment and passed to the
 * callback. beginLogin stores the redirect URL and callback before loading the page, so it must be
 * called to start a login.
 */
package com.belrelia.sdk.ui.activities.login;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class OAuthWebView extends WebView {

    private String redirectUrl;
    private OAuthCallback callback;

    public OAuthWebView(Context context) {
        this(context, null);
    }

    public OAuthWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors go through init, so a view inflated from a layout gets the same setup.
        init();
    }

    private void init() {
        getSettings().setLoadsImagesAutomatically(true);

        getSettings().setBlockNetworkImage(false);
        getSettings().setJavaScriptEnabled(true);

        setWebViewClient(new LoginWebViewClient());
    }

    public void beginLogin(String url, String redirectUrl, OAuthCallback callback) {
        this.redirectUrl = redirectUrl;
        this.callback = callback;
        loadUrl(url);
    }

    private class LoginWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Plain prefix match against the stored redirect URL.
            if (url.startsWith((redirectUrl))) {
                // The token arrives in the URL fragment; re-parse it as a query to read it
                Uri initialUrl = Uri.parse(url);
                // With redirect R and URL R#access_token=abc&type=bearer, this builds
                // R?access_token=abc&type=bearer, from which the query reader returns "abc".
                Uri redirectUri = Uri.parse(redirectUrl + "?" + initialUrl.getFragment());
                if (callback != null) {
                    callback.onSuccess(redirectUri.getQueryParameter("access_token"));
                }
                // Returning true stops the web view from loading the redirect target.
                return true;
            }
            // Every other URL loads normally in the web view.
            return false;
        }

    }

    /**
     * Visible only within this package; it is notified once the token has been read.
     */
    interface OAuthCallback {
        void onSuccess(String token);
    }

}
