/*
 * Wraps the runtime permission round trip. checkAndRequestPermission either answers at once or
 * stores the callback and asks the system. The hosting activity must pass its permission result to
 * onRequestPermissionResult, or the stored callback never hears back.
 */
package com.belrelia.sdk.ui.manager;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belrelia.sdk.ui.listeners.PermissionCallback;

/** Asks for one runtime permission and reports the answer (at once when already granted). */
public class PermissionManager {
    private static final int REQUEST_CODE = 4001;

    private final Activity activity;
    private PermissionCallback callback;

    public PermissionManager(Activity activity) {
        this.activity = activity;
    }

    public void checkAndRequestPermission(String permission, PermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onResult(true);
            return;
        }
        // Only one request is tracked: a second call before the answer replaces this callback, and
        // the first one then never hears back.
        this.callback = callback;
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        PermissionCallback pending = callback;
        // Cleared before the call, so a repeated or late result is ignored and the callback may
        // safely start a new request.
        callback = null;
        // An empty result array, as when the request is interrupted, counts as denied.
        pending.onResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }
}
