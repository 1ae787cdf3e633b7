/*
 * Derives a regional flavor from the device's default locale country and uses it to choose the
 * privacy and terms links, the account page and the marketing-consent rule. The privacy and terms
 * links start as built-in defaults. fetchSupportedLocales downloads the server's per-country
 * locale map, replaces the links with an entry whose country code maps to the same flavor, and
 * then hands the current provider to the listener. The flavor is recomputed in the constructor, on
 * each fetch and on each consent check, while getMyAxsUrl uses whatever value was computed last.
 */
package com.belrelia.sdk.core.managers;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.enums.TargetAPIType;
import com.belrelia.sdk.core.events.HttpClientCallback;
import com.belrelia.sdk.core.exceptions.NetworkException;
import com.belrelia.sdk.core.http.HttpRequest;
import com.belrelia.sdk.core.http.HttpUtils;
import com.belrelia.sdk.core.models.SupportedLocalesResponse;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LocalesManager {
    private static final String MY_AXS_UK = "https://www.ticketing.example/uk/me/account";
    private static final String MY_AXS_SE = "https://www.ticketing.example/se/me/account";
    private static final String DEFAULT_TERMS_URL = "https://www.ticketing.example/about-terms-of-use.html";
    private static final String DEFAULT_PRIVACY_URL = "https://www.ticketing.example/about-privacy-policy.html";

    public enum AppFlavor {
        US, UK, SE
    }

    public interface PrivacyInfoProvider {
        public String getPrivacyUrl();

        public String getTermsUrl();
    }

    public interface Listener {
        void onReceived(PrivacyInfoProvider privacyInfoProvider);
    }

    /**
     * Replaced only when a fetch finds a matching entry, so a failed fetch or a missing match
     * keeps the previous provider.
     */
    private PrivacyInfoProvider currentLocalePreferences;
    private static LocalesManager instance;
    private AppFlavor flavor;
    private static final String UNSUBSCRIBE_EMAIL = "unsubscribe.eu@ticketing.example";

    private LocalesManager() {
        updateFlavor();

        // These defaults are served until a successful fetch supplies a matching locale.
        currentLocalePreferences = new PrivacyInfoProvider() {
            @Override
            public String getPrivacyUrl() {
                return DEFAULT_PRIVACY_URL;
            }

            @Override
            public String getTermsUrl() {
                return DEFAULT_TERMS_URL;
            }
        };
    }

    /**
     * "SE" maps to SE, "UK" or "GB" to UK, and anything else, including an empty country code, to
     * US; for example "DE" yields US.
     */
    private AppFlavor getFlavor(String oldVal) {
        switch (oldVal) {
            case "SE":
                return AppFlavor.SE;
            case "UK":
            case "GB":
                return AppFlavor.UK;
            default:
                return AppFlavor.US;
        }
    }

    public static LocalesManager getInstance() {
        if (instance == null) {
            instance = new LocalesManager();
        }
        return instance;
    }

    /**
     * Returns the first key, in the map's iteration order, whose flavor equals the current one, or
     * null if none does. Because every unknown code maps to US, a US device matches any such key:
     * with keys "FR" and "SE", a US flavor picks "FR".
     */
    private PrivacyInfoProvider selectSuitableLocation(Map<String, SupportedLocalesResponse.LocaleInfo> availableLocations) {
        for (String countryCode : availableLocations.keySet()) {
            if (flavor == getFlavor(countryCode)) {
                return availableLocations.get(countryCode);
            }
        }
        return null;
    }

    private void updateFlavor() {
        flavor = getFlavor(Locale.getDefault().getCountry());
    }

    /**
     * Fetches the locale and AXS terms preferences
     *
     * @param listener which will be notified after the operation of fetching will be complete
     */
    public void fetchSupportedLocales(final Listener listener) {
        // Refreshed first so that the match uses the device locale as it is now.
        updateFlavor();

        String host = HttpUtils.getHost(Settings.getInstance().getApiEnvironment(), TargetAPIType.TargetAPITypeCommon);
        HashMap<String, Object> params = new HashMap<>();
        new HttpRequest("supportedLocales.json",
                params,
                SupportedLocalesResponse.class,
                TargetAPIType.TargetAPITypeCommon,
                host,
                new HttpClientCallback() {
                    @Override
                    public void onFailure(NetworkException e) {
                        // On failure the listener still receives the current provider, which is
                        // either the defaults or the result of an earlier fetch.
                        if (listener != null) {
                            listener.onReceived(currentLocalePreferences);
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // A null result leaves the preferences unchanged, and the listener is not
                        // called.
                        if (result != null) {
                            SupportedLocalesResponse supportedLocalesResponse = (SupportedLocalesResponse) result;
                            Map<String, SupportedLocalesResponse.LocaleInfo> locales = supportedLocalesResponse.getLocales();
                            // A null return means no country matched, so the existing provider
                            // stays in place.
                            PrivacyInfoProvider localePrefs = selectSuitableLocation(locales);
                            if (localePrefs != null) {
                                currentLocalePreferences = localePrefs;
                            }

                            if (listener != null) {
                                listener.onReceived(currentLocalePreferences);
                            }
                        }
                    }
                }
        ).performGetRequest();
    }

    public String getMyAxsUrl() {
        // US has no account page here and gets an empty string.
        switch (flavor) {
            case SE:
                return MY_AXS_SE;
            case UK:
                return MY_AXS_UK;
            default:
                return "";
        }
    }

    public boolean needAskForMarketingConsent() {
        // The locale is re-read so that the answer follows the current device country; SE and UK
        // require consent.
        updateFlavor();
        return flavor != LocalesManager.AppFlavor.US;
    }

    public String getUnsubscribeEmail() {
        return UNSUBSCRIBE_EMAIL;
    }
}
