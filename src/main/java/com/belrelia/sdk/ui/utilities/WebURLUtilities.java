package com.belrelia.sdk.ui.utilities;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.enums.TargetAPIType;
import com.belrelia.sdk.core.http.HttpUtils;
import com.belrelia.sdk.core.managers.LocalesManager;

/** Addresses of the account's web pages. */
public final class WebURLUtilities {
    private WebURLUtilities() {
    }

    /**
     * The country's "my account" page where LocalesManager names one, else the account page on the
     * web host; the page reads the signed-in user from the token cookie (AccessToken.saveTokenToCookie).
     */
    public static String accountInfoURL() {
        String url = LocalesManager.getInstance().getMyAxsUrl();
        if (url.isEmpty()) {
            url = HttpUtils.getHost(Settings.getInstance().getApiEnvironment(), TargetAPIType.TargetAPITypeWeb) + "me/account";
        }
        return url;
    }
}
