/*
 * Shows the terms of use or the privacy policy in a WebView. It chooses between them by a boolean
 * extra set through createIntent, and loads the address that LocalesManager supplies once its
 * locales arrive.
 */
package com.belrelia.sdk.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.belrelia.sdk.core.managers.LocalesManager;
import com.ixmerex.fan.app.R;

public class TermsActivity extends AppCompatActivity {

    private static final String TERMS_URL = "https://www.ticketing.example/about-terms-of-use.html";
    private static final String PRIVACY_URL = "https://www.ticketing.example/about-privacy-policy.html";

    private static final String IS_TERMS_EXTRA = "isTerms";

    /**
     * Callers use this so the extra key matches what onCreate reads.
     */
    public static Intent createIntent(Context context, boolean isTerms) {

        return new Intent(context, TermsActivity.class)
                .putExtra(IS_TERMS_EXTRA, isTerms);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);


        final Intent intent = getIntent();
        // Without the extra, the terms page is shown.
        final boolean isTerms = intent.getBooleanExtra(IS_TERMS_EXTRA, true);

        LocalesManager.getInstance().fetchSupportedLocales(new LocalesManager.Listener() {
            @Override
            public void onReceived(LocalesManager.PrivacyInfoProvider info) {

                // The address comes from the listener's info, so the page stays blank until
                // fetchSupportedLocales calls back.
                String url = isTerms ? info.getTermsUrl() : info.getPrivacyUrl();

                WebView web;
                web = (WebView) findViewById(R.id.web_view);
                // JavaScript is switched on for the loaded page; the SuppressLint annotation
                // silences the lint warning for it.
                web.getSettings().setJavaScriptEnabled(true);
                web.loadUrl(url);
            }
        });
    }
}
