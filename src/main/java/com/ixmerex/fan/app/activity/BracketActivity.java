/*
 * Shows a web page named by a push's extras, titled with its data title.
 */
package com.ixmerex.fan.app.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A tournament's bracket: the page at the push's NOTIFICATION_URL, under its title.
 */
public class BracketActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("NOTIFICATION_DATA_TITLE"));
        WebView webView = new WebView(this);
        // With a WebViewClient set, links open inside this view instead of being handed to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("NOTIFICATION_URL");
        // Without a URL the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
