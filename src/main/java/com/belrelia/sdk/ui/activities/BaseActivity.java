package com.belrelia.sdk.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.managers.ConnectionManager;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.UserPreference;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.activities.flashseats.LoginActivity;
import com.belrelia.sdk.ui.activities.login.SignInActivity;
import com.belrelia.sdk.ui.applink.MobileAppLink;
import com.belrelia.sdk.ui.enums.AuthType;
import com.belrelia.sdk.ui.listeners.PermissionCallback;
import com.belrelia.sdk.ui.manager.PermissionManager;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;
import java.util.Map;

/**
 * BaseActivity acts as superclass for all Activities in AXS-SDK, provides all base functions such as user interactions and animations.
 */
public class BaseActivity extends AppCompatActivity {

    //--------------------------------------------------
    // Private Properties
    //--------------------------------------------------

    private static BaseActivity currentInstance;
    /**
     * Created in onCreate and not cancelable by the user, so only hideProgressDialog closes it.
     */
    private ProgressDialog progressDialog;
    /**
     * Null until requestPermission is first called.
     */
    private PermissionManager permissionManager;
    /**
     * Static, so disabling the back button blocks the back key and the home-up item in every
     * activity of the SDK until enableBackButton is called.
     */
    private static boolean canEnableBackButton = true;
    /**
     * -1 means no progress bar is recorded; showProgressBar stores the id so handleOfflineScenario
     * can hide it.
     */
    private int progressBarId = -1;
    private String trackPageName, trackPageType;
    private Map<String, String> trackContextDataOnLoad;
    private boolean isTrackingOnLoadEnabled = true;

    //--------------------------------------------------
    // Private Methods
    //--------------------------------------------------

    private void gotoAXSLoginActivity(Intent redirectIntent) {

        // The redirect intent travels as an extra so sign-in can continue to it; this activity
        // finishes so it is not left behind the login screen.
        Intent intent = new Intent(getApplicationContext(), SignInActivity.class);
        intent.putExtra("loginRedirectType", redirectIntent);
        startActivity(intent);
        finish();
    }

    private void gotoFSLoginActivity(Intent redirectIntent) {

        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.putExtra("loginRedirectType", redirectIntent);
        // NO_HISTORY keeps the login screen off the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
        finish();
    }

    private void performTracking() {

        // The map lives across resumes, so each resume merges the page-load data over earlier keys
        // and reports the page view again.
        if (isTrackingOnLoadEnabled) {
            Map<String, String> trackingData = AnalyticsUtils.contextDataForPageLoad(trackPageName, trackPageType);
            trackContextDataOnLoad.putAll(trackingData);

            AnalyticsManager.getInstance().trackPageView(trackPageName, trackContextDataOnLoad);
        }
    }

    /**
     * Lets the window draw the system bar backgrounds and clears the translucent status flag.
     */
    private void setStatusBarColor() {

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exists from API 21; on older versions the window flags
        // are left as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void setUpProgressDialog() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    //--------------------------------------------------
    // Public class methods
    //--------------------------------------------------

    public static void disableBackButton() {
        canEnableBackButton = false;
    }

    public static void enableBackButton() {
        canEnableBackButton = true;
    }

    /**
     * Cleared when that activity is destroyed, so this may return null until another
     * activity is created or resumed.
     */
    public static BaseActivity getCurrentInstance() {
        return currentInstance;
    }

    //--------------------------------------------------
    // Public Properties methods
    //--------------------------------------------------

    public Map<String, String> getTrackContextDataOnLoad() {
        return trackContextDataOnLoad;
    }

    /**
     * Replaces the map created in onCreate; later tracking writes into the map given here.
     */
    public void setTrackContextDataOnLoad(Map<String, String> trackContextDataOnLoad) {
        this.trackContextDataOnLoad = trackContextDataOnLoad;
    }

    public String getTrackPageName() {
        return trackPageName;
    }

    public void setTrackPageName(String trackPageName) {
        this.trackPageName = trackPageName;
    }

    public String getTrackPageType() {
        return trackPageType;
    }

    public void setTrackPageType(String trackPageType) {
        this.trackPageType = trackPageType;
    }

    /**
     * onCreate resets this to true, so a subclass must call this after super.onCreate and before
     * onResume.
     */
    public void setTrackingOnLoadEnabled(boolean trackingOnLoadEnabled) {
        isTrackingOnLoadEnabled = trackingOnLoadEnabled;

    }

    public boolean isTrackingOnLoadEnabled() {
        return isTrackingOnLoadEnabled;
    }

    //--------------------------------------------------
    // Public Methods
    //--------------------------------------------------

    public Boolean authenticateRedirectIntent(AuthType authType, Intent redirectIntent) {
        // Returns false only when a login screen was started and this activity is finishing; any
        // other auth type passes.
        if (authType == AuthType.AXS) {
            if (!(UserPreference.getInstance().isUserLoggedIn())) {
                gotoAXSLoginActivity(redirectIntent);
                return false;
            }
        } else if (authType == AuthType.FLASHSEATS) {
            if (!UserManager.getInstance().isUserLoggedIn()) {
                gotoFSLoginActivity(redirectIntent);
                return false;
            }
        }
        return true;
    }

    /**
     * Disables user intraction
     */
    public void disableUserInteraction() {
        // Touches are dropped for the whole window until enableUserInteraction clears the flag;
        // handleOfflineScenario and hideProgressBarWithInteraction both do that.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        );
    }

    /**
     * Enables user intraction
     */
    public void enableUserInteraction() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public void handleOfflineScenario() {

        // The -1 marker fails this check, so nothing is looked up when no bar is recorded.
        if (progressBarId > 0) {
            hideProgressBar(progressBarId);
        }
        enableUserInteraction();

        String message = getResources().getString(R.string.offline_message);
        showSnackbar(message, Snackbar.LENGTH_LONG);
    }

    /**
     * Hides progress bar with the given id. Use when progressbar is in "already loaded" state
     *
     * @param progressBarId takes in a progress view id
     */
    public void hideProgressBar(int progressBarId) {

        // Reset before the lookup, so the recorded id is cleared even when a different id is
        // passed in.
        this.progressBarId = -1;
        ProgressBar progressBar = findViewById(progressBarId);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Hides progress bar with the given id and enables the user interaction. Use when progressBar is in "loading" state
     *
     * @param progressBarId takes in a progress view id
     */
    public void hideProgressBarWithInteraction(int progressBarId) {

        this.progressBarId = -1;
        ProgressBar progressBar = findViewById(progressBarId);
        progressBar.setVisibility(View.GONE);
        enableUserInteraction();
    }

    /**
     * Hides progress dialog
     */
    public void hideProgressDialog() {

        progressDialog.dismiss();
    }

    /**
     * Check if internet is connected or not.
     *
     * @return true if network is available, false otherwise.
     */
    public boolean isNetworkAvailable() {
        return ConnectionManager.getInstance().isConnected();
    }

    @Override
    public void onBackPressed() {
        if (canEnableBackButton) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here and again in onResume, so the activity most recently created or resumed is the
        // one returned.
        currentInstance = this;

        // Setting up analyticsMetrics on view loading
        trackContextDataOnLoad = new HashMap<>();

        // Re-enabled for every new activity; see setTrackingOnLoadEnabled.
        isTrackingOnLoadEnabled = true;
        overridePendingTransition(R.anim.abc_grow_fade_in_from_bottom, R.anim.abc_shrink_fade_out_from_bottom);

        // Locking orientation of the activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Checks if client has their custom toolbar theme, if so it sets theme to toolbar.
        if (Settings.getInstance().getHasCustomToolBarTheme()) {
            setTheme(Settings.getInstance().getToolbarStyle());
        }

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayUseLogoEnabled(true);

            actionBar.setLogo(Settings.getInstance().getClientLogo());
        }

        setStatusBarColor();
        setUpProgressDialog();

        // Non-null when the activity is opened from a link; every subclass hands such a link to
        // MobileAppLink.
        Uri url = getIntent().getData();

        if (url != null) {
            MobileAppLink.handleApplicationURI(url);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home: {
                // With the back button disabled the home item is not consumed and the activity
                // stays open.
                boolean processStatus = false;
                if (canEnableBackButton) {
                    finish();
                    processStatus = true;
                }
                return processStatus;
            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Goes to the manager from the latest requestPermission call; each call replaces it.
        if (permissionManager != null) {
            permissionManager.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        currentInstance = this;

        performTracking();
    }

    @Override
    protected void onDestroy() {
        if (currentInstance == this) {
            currentInstance = null;
        }
        super.onDestroy();
    }

    /**
     * Same report as on resume but ignores isTrackingOnLoadEnabled, for pages that turn on-load
     * tracking off and report once their content is ready.
     */
    public void performAfterLoadTracking() {
        Map<String, String> trackingData = AnalyticsUtils.contextDataForPageLoad(trackPageName, trackPageType);
        trackContextDataOnLoad.putAll(trackingData);

        AnalyticsManager.getInstance().trackPageView(trackPageName, trackContextDataOnLoad);
    }

    public void requestPermission(String permission, PermissionCallback callback) {

        permissionManager = new PermissionManager(this);
        permissionManager.checkAndRequestPermission(permission, callback);
    }

    /**
     * Shows the progress bar with the given id.
     *
     * @param progressBarId progressBarId takes in a progress view id
     */
    public void showProgressBar(int progressBarId) {

        this.progressBarId = progressBarId;
        ProgressBar progressBar = findViewById(progressBarId);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Shows progress bar and disables user interaction. Use when progress bar is in "loading" state
     *
     * @param progressBarId takes in a progress view id
     */
    public void showProgressBarWithOutUserInteraction(int progressBarId) {

        this.progressBarId = progressBarId;
        ProgressBar progressBar = findViewById(progressBarId);
        progressBar.setVisibility(View.VISIBLE);
        disableUserInteraction();
    }

    /**
     * Shows progress dialog with title
     *
     * @param title progress dialog title
     */
    public void showProgressDialogWithTitle(String title) {

        progressDialog.setMessage(title);
        progressDialog.show();
    }

    /**
     * Shows snackbar with given text and duration
     *
     * @param messageText The text to show.
     * @param duration    How long to display the message, e.g. Snackbar#LENGTH_SHORT or Snackbar#LENGTH_LONG
     */
    public void showSnackbar(String messageText, int duration) {

        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), messageText, duration);
        View snackbarView = snackbar.getView();
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        snackbar.setActionTextColor(Color.WHITE);
        // ARGB value: alpha 0x80 gives about 50% opacity over a dark grey behind the text.
        textView.setBackgroundColor(Color.parseColor("#80404040"));
        textView.setTextColor(Color.WHITE);

        snackbar.show();
    }
}
