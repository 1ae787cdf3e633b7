/*
 * Receives true when the permission is already held or newly granted, otherwise false.
 */
package com.belrelia.sdk.ui.listeners;

public interface PermissionCallback {
    void onResult(boolean granted);
}
