/*
 * Extends the basic web view activity with web debugging, a JavaScript bridge, runtime permission
 * requests and a write-settings flow. onCreate runs the superclass setup, which already starts
 * loading a URL, then turns on web contents debugging when the "experience_web_view_debug"
 * meta-data flag is true and sets up the bridge. hasSettingsWritePermission opens the system
 * settings screen when the app can't write settings and sets a static flag; onResume checks that
 * flag, toggles brightness once writing is allowed, and clears it. Camera and location requests
 * only ask on Android M and later, and their results are just logged before going to the
 * superclass. The refresh control is hidden.
 */
package com.zenritor.android.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenritor.android.modules.BrightnessModule;

public class ExperienceWebViewActivity extends BasicWebViewActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    private static final int  CAMERA_PERMISSION_REQUEST = 922;
    private static final int LOCATION_PERMISSION_REQUEST = 219;
    /**
     * Static, so the pending brightness toggle survives this activity being recreated while the
     * settings screen is in front.
     */
    private static boolean tryToggleOnResume = false;
    private static final String TAG = "ExpWebViewActivity";

    @TargetApi(Build.VERSION_CODES.M)
    private boolean canWriteSystemSettings() {
        // Below M the permission is granted at install, so this reports true without asking the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.System.canWrite(getApplicationContext());
        } else {
            return true;
        }
    }

    public boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns false straight away when the settings screen is opened; the caller's action is
     * retried in onResume, not here.
     */
    public boolean hasSettingsWritePermission() {
        boolean canWrite = canWriteSystemSettings();

        if (!canWrite) {
            Intent i = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
            i.setData(Uri.parse("package:" + getPackageName()));
            // FLAG_ACTIVITY_NEW_TASK opens the settings screen in a task of its own.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);

            tryToggleOnResume = true;
        }

        return canWrite;
    }

    // Results for request codes 0 and 47869 are handed to the web view
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 0) {
            webView.handleBarcodeActivityResult(requestCode, resultCode, intent);
        }

        if (requestCode == 47869) {
            webView.handleBarcodeActivityResult(requestCode, resultCode, intent);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle aBundle = ai.metaData;
            // setWebContentsDebuggingEnabled applies to every WebView in the app; a missing
            // meta-data bundle or flag leaves debugging off.
            WebView.setWebContentsDebuggingEnabled(aBundle != null && aBundle.getBoolean("experience_web_view_debug", false));
        } catch (PackageManager.NameNotFoundException ex) {

        }
        // The bridge is set up after super.onCreate, which has already created the web view and
        // begun loading the page.
        webView.setupJavascriptBridge();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String permissions[], int[] grantResults) {

        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            // Only the first grant result is checked, since each request here asks for one
            // permission.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "Score, we can track you now! Location permission granted.");
            } else {
                Log.d(TAG, "Mutombo says no no no! Location permissions denied!");
            }
        }else if (requestCode == CAMERA_PERMISSION_REQUEST) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "Score, we scan barcodes! Camera permission granted.");
            } else {
                Log.d(TAG, "Manual labor :(.  Camera permission denied.");
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs once per trip to the settings screen: the flag is cleared whether or not permission
        // was granted, so a refusal doesn't retry on every resume.
        if (tryToggleOnResume) {
            if (canWriteSystemSettings()) {
                new BrightnessModule(this).toggleBrightness();
            }

            tryToggleOnResume = false;
        }
    }

    public void requestCameraPermission() {
        // Below M camera access is granted at install, so no request is made.
        if (!hasCameraPermission() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this,
                    new String[] { Manifest.permission.CAMERA },
                    CAMERA_PERMISSION_REQUEST);
        }
    }

    public void requestLocationPermission() {
        if (!hasLocationPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this,
                        new String[] { Manifest.permission.ACCESS_FINE_LOCATION},
                        LOCATION_PERMISSION_REQUEST);
            }
        }
    }

    @Override
    protected boolean shouldShowControls() {
        // Hides the refresh item the base activity would add to the options menu.
        return false;
    }
}
