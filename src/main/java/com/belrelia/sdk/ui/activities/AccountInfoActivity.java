/*
 * Shows the signed-in account page in a WebView, with a progress bar tied to page start and
 * finish. onCreate sets the layout before showAccountInfoView looks up its views, then sets the
 * page name that BaseActivity's onResume tracking reads. The page loads at once unless the current
 * access token should be refreshed; then it loads only after a successful refresh, and a failed
 * refresh shows the error in a snackbar. Load errors swap in a blank page and, when offline, the
 * shared offline handling.
 */
package com.belrelia.sdk.ui.activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.models.AccessToken;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.utilities.WebURLUtilities;
import com.google.android.material.snackbar.Snackbar;

/**
 * Used to display the account info authenticated page.
 */
public class AccountInfoActivity extends BaseActivity {

    //-----------------------------------------------------
    // Private Methods
    //-----------------------------------------------------

    private void showAccountInfoView() {

        // Final so the anonymous WebViewClient and token callback below can reload this same view.
        final WebView accountInfoView = findViewById(R.id.accountInfoView);
        accountInfoView.setBackgroundColor(Color.TRANSPARENT);

        // Setting up Web View - JavaScript enabled
        WebSettings webSettings = accountInfoView.getSettings();
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);
        }

        accountInfoView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // hideProgressBar resets BaseActivity's stored progress bar id to -1, so offline
                // handling will not try to hide it again.
                hideProgressBar(R.id.progress_bar);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // showProgressBar records this id, so handleOfflineScenario can hide the bar if
                // the network drops mid-load.
                showProgressBar(R.id.progress_bar);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                // Replace the error page with a blank page
                accountInfoView.loadUrl("about:blank");

                // Only the offline case gives feedback; other load errors leave just the blank
                // page.
                if (!isNetworkAvailable()) {
                    handleOfflineScenario();
                }
            }
        });

        // Check token status
        if (AccessToken.getCurrentAccessToken().shouldRefresh()) {
            // The page load waits for the refresh; if it fails, nothing is loaded and the view
            // stays empty.
            AccessToken.getCurrentAccessToken().refreshCurrentAccessToken(new Callback() {
                @Override
                public void onFailure(Exception exception) {
                    showSnackbar(exception.getLocalizedMessage(), Snackbar.LENGTH_LONG);
                }

                @Override
                public void onSuccess(Object object) {
                    accountInfoView.loadUrl(WebURLUtilities.accountInfoURL());
                }
            });
        } else {
            // Token needs no refresh, so the page loads immediately.
            accountInfoView.loadUrl(WebURLUtilities.accountInfoURL());
        }
    }

    //--------------------------------------
    // LifeCycle Methods
    //--------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before showAccountInfoView, whose findViewById calls need this layout.
        setContentView(R.layout.activity_account_info);

        showAccountInfoView();

        // Set during onCreate, so it is in place when BaseActivity's onResume tracks the page
        // view.
        setTrackPageName("account info page");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_account_info, menu);
        return true;
    }
}
