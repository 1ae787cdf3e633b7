/*
 * Shows a marketing-consent checkbox under a description text. The description is filled in
 * asynchronously once `LocalesManager` delivers the privacy details. `onCreateView` looks up both
 * views before `init` registers the callbacks, and `isConsent` reads the checkbox, so it needs the
 * view to exist.
 */
package com.belrelia.sdk.ui.fragments;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrelia.sdk.core.managers.LocalesManager;
import com.ixmerex.fan.app.R;

public class MarketingConsentFragment extends Fragment {

    private CheckBox policyCheckbox;
    private TextView policyDescription;

    public MarketingConsentFragment() {
    }

    private void init(View view) {
        // The callback can arrive after the screen was left, hence the `isAdded` guard. The format
        // string receives the URL resource, the unsubscribe email twice, then the provider's
        // privacy URL, in that order.
        LocalesManager.getInstance().fetchSupportedLocales(new LocalesManager.Listener() {
            @Override
            public void onReceived(LocalesManager.PrivacyInfoProvider provider) {
                // The screen may have been left before the locales came.
                if (!isAdded()) {
                    return;
                }
                String unsubscribeEmail = LocalesManager.getInstance().getUnsubscribeEmail();
                String descriptionText = String.format(getResources().getString(R.string.gdpr_description_text),
                        getResources().getString(R.string.gdpr_axs_url),
                        unsubscribeEmail, unsubscribeEmail, provider.getPrivacyUrl());
                // The HTML spans become tappable links because `onCreateView` gave this view a
                // `LinkMovementMethod` before `init` ran.
                policyDescription.setText(Html.fromHtml(descriptionText));
            }
        });
        // Tapping the consent text flips the checkbox, so users are not limited to the small box.
        view.findViewById(R.id.consent_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                policyCheckbox.setChecked(!policyCheckbox.isChecked());
            }
        });
    }

    /**
     * Reads the checkbox found in `onCreateView`; calling this before the view exists fails on the
     * null field.
     */
    public boolean isConsent() {
        return policyCheckbox.isChecked();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_marketing_consent, container, false);
        policyCheckbox = view.findViewById(R.id.marketing_consent_agreement);
        policyDescription = view.findViewById(R.id.description_text);
        policyDescription.setMovementMethod(LinkMovementMethod.getInstance());
        init(view);
        return view;
    }
}
