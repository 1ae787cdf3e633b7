package com.belrelia.sdk.core.events.axsid;

import com.belrelia.sdk.core.models.AccessToken;

/** Facebook sign-in result: the account's marketing consent (null when never asked) and its token. */
public interface OnUserLoginFBListener {
    void onLoginSuccess(Boolean isConsent, AccessToken token);

    void onLoginFailed(Exception exception);
}
