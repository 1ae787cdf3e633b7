/*
 * Gson reads the locales object into a map from country code to LocaleInfo, and each LocaleInfo
 * hands its terms and privacy URLs to LocalesManager through PrivacyInfoProvider.
 */
package com.belrelia.sdk.core.models;

import com.belrelia.sdk.core.managers.LocalesManager;

import java.util.Map;

/** supportedLocales.json: per country code, the terms and privacy pages to show. */
public class SupportedLocalesResponse {
    /**
     * Null when the JSON has no locales entry; the keys are exactly as they appear in the file.
     */
    private Map<String, LocaleInfo> locales;

    public Map<String, LocaleInfo> getLocales() {
        return locales;
    }

    public static class LocaleInfo implements LocalesManager.PrivacyInfoProvider {
        private String termsUrl;
        private String privacyUrl;

        @Override
        public String getPrivacyUrl() {
            return privacyUrl;
        }

        @Override
        public String getTermsUrl() {
            return termsUrl;
        }
    }
}
