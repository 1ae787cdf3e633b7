/*
 * Shows one web page full screen, with its title and URL taken from the TITLE and URL extras.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrelia.sdk.ui.activities.BaseActivity;

/** A FlashSeats web page (terms, privacy): extras URL and TITLE. */
public class WebViewActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // Setting a WebViewClient keeps links opening inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        setTitle(getIntent().getStringExtra("TITLE"));
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
