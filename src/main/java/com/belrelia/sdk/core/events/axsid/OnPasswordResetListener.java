/*
 * Reports whether a password reset request succeeded or failed.
 */
package com.belrelia.sdk.core.events.axsid;

public interface OnPasswordResetListener {
    void onSuccess();

    void onFailure(Exception error);
}
