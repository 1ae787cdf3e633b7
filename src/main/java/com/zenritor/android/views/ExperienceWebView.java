/*
 * Configures a JavaScript-enabled WebView whose back behaviour, progress display and link routing
 * are driven by the page and its hosting Activity. All constructors funnel into init(), which
 * casts the context to Activity. setupJavascriptBridge() must run before goBack() or
 * handleBarcodeActivityResult(), since both use the bridge it creates. Page scripts learn the
 * bridge is usable from the ExpAppBridgeReady event fired after each page load.
 */
package com.zenritor.android.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenritor.android.androidexperiencesdk.R;
import com.zenritor.android.integration.zxing.integrator.IntentIntegrator;
import com.zenritor.android.integration.zxing.integrator.IntentResult;
import com.zenritor.android.web.ExpAppJSBridge;

import java.util.ArrayList;

/**
 * A WebView for use within an ExperienceWebViewActivity. The ExperienceWebView contains
 * some specific logic to set up our JavaScript Bridge.
 *
 * @see ExpAppJSBridge
 */
public class ExperienceWebView extends WebView {

    /**
     * Set from page script through the bridge. It replaces history as the answer to canGoBack().
     */
    private boolean isBackEnabled = false;
    /**
     * Null until setupJavascriptBridge() is called.
     */
    private ExpAppJSBridge javascriptBridge;

    public ExperienceWebView(Context context) {
        this(context, null);
    }

    public ExperienceWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init() runs during construction, so the context passed here must be an Activity or the cast
     * in init() fails.
     */
    public ExperienceWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    public void setIsBackEnabled(boolean isBackEnabled) {
        this.isBackEnabled = isBackEnabled;
    }

    /**
     * The level becomes the hosting Activity's result code.
     */
    public void setFanHasUpdates(int level) {
        ((Activity) getContext()).setResult(level);
    }

    public void dismiss() {
        ((Activity) getContext()).finish();
    }

    /**
     * Back handling is decided by the page: canGoBack() reports the flag, and goBack() asks the
     * page to close its card rather than navigate history.
     */
    @Override
    public boolean canGoBack() {
        return isBackEnabled;
    }

    @Override
    public void goBack() {
        javascriptBridge.closeCard();
    }

    public void setupJavascriptBridge() {
        javascriptBridge = new ExpAppJSBridge(this);
        addJavascriptInterface(javascriptBridge, ExpAppJSBridge.BRIDGE_NAME);
    }

    /**
     * Matches the bare domain or any subdomain. "shop.webapp.example" passes, while
     * "notwebapp.example" fails because the leading dot is required. URLs without a host give null
     * and return false.
     */
    private static boolean isAppDomainUrl(String url) {
        String host = Uri.parse(url).getHost();
        return host != null
            && (host.equals("webapp.example") || host.endsWith(".webapp.example"));
    }

    public void init() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSaveFormData(true);

        final Activity activity = (Activity) getContext();
        ExperienceWebView.this.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Activities and WebViews measure progress with different scales.
                activity.setProgress(progress * 100);
                // Activity progress runs 0 to 10000. A WebView value of 42 becomes 4200, and the
                // spinner stays visible until 100.
                if (progress >= 100) {
                    activity.setProgressBarIndeterminateVisibility(false);
                } else {
                    activity.setProgressBarIndeterminateVisibility(true);
                }
            }
        });

        setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Fired after every finished page load; the script's return value is discarded
                // through the null callback.
                super.onPageFinished(view, url);

                // Dispatch the ExpAppBridge Ready Event.
                view.evaluateJavascript(
                    "document.dispatchEvent(new Event('ExpAppBridgeReady'));",
                    null
                );
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Mail and phone links, and links outside the app's domain unless the app is
                // configured to open them itself, are handed to other apps.
                if (url.startsWith("mailto:")
                    || url.startsWith("tel:")
                    || !(isAppDomainUrl(url)
                        || getResources().getBoolean(R.bool.shouldOpenLinksInApp))) {
                    // Returning true stops the WebView from loading the URL itself. An off-domain
                    // link stays in the view only when shouldOpenLinksInApp is true, while mail
                    // and phone links always leave.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    getContext().startActivity(intent);
                    return true;
                }

                return false;
            }
        });

        // Makes the view focusable, including in touch mode, and takes focus right away.
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus(FOCUS_DOWN);
    }

    /**
     * RESULT_OK is parsed into barcodes. A cancel is logged and ignored, and any other result code
     * leaves result null and returns without calling the page.
     */
    public void handleBarcodeActivityResult(int requestCode, int resultCode, Intent intent) {
        IntentResult result = null;
        if (resultCode == Activity.RESULT_OK) {
            result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            Log.i("zxing", "Barcode activity cancelled");
            return;
        }

        if (result == null) {
            return;
        }

        ArrayList<String> barcodesWereScanned = result.getBarcodes();
        javascriptBridge.sendBarcodesScanned(barcodesWereScanned);
    }

}
