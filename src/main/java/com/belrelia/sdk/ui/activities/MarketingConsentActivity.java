/*
 * Hosts the marketing consent fragment and, on sign-up, waits for the supported locales to be
 * fetched before returning RESULT_OK with the consent flag and the terms and privacy URLs, then
 * finishes. Callers read the result through the three public keys.
 */
package com.belrelia.sdk.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.belrelia.sdk.core.managers.LocalesManager;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.fragments.MarketingConsentFragment;

public class MarketingConsentActivity extends BaseActivity {

    public static final String IS_CONSENT_KEY = "is_consent";
    public static final String TERMS_KEY = "terms";
    public static final String POLICY_KEY = "policy";

    private MarketingConsentFragment consentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketing_consent);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Hides the up arrow, so leaving with a result goes through onSignUpClick.
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        // The fragment must exist under R.id.policy in this layout before onSignUpClick runs.
        consentFragment = (MarketingConsentFragment) getSupportFragmentManager()
                .findFragmentById(R.id.policy);
    }

    /**
     * The result is set and the activity finished only inside onReceived, so the screen stays open
     * until the locale callback fires.
     */
    private void close(final boolean isConsent) {
        LocalesManager.getInstance().fetchSupportedLocales(new LocalesManager.Listener() {
            @Override
            public void onReceived(LocalesManager.PrivacyInfoProvider provider) {
                Intent result = new Intent()
                        .putExtra(IS_CONSENT_KEY, isConsent)
                        .putExtra(TERMS_KEY, provider.getTermsUrl())
                        .putExtra(POLICY_KEY, provider.getPrivacyUrl());
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }

    /**
     * The consent state is read from the fragment at click time.
     */
    public void onSignUpClick(View v) {
        close(consentFragment.isConsent());
    }
}
