/*
 * Reports the end of an e-mail sign-in; success carries no data.
 */
package com.belrelia.sdk.core.events.axsid;

public interface OnUserLoginListener {
    void onLoginSuccess();

    void onLoginFailed(Exception exception);
}
