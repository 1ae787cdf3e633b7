/*
 * Reports whether creating a user account succeeded or failed.
 */
package com.belrelia.sdk.core.events.axsid;

public interface OnUserCreateListener {
    void onCreate();

    void onCreateFailed(Exception e);
}
