package com.zenritor.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.webkit.WebStorage;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenritor.android.activities.ExperienceWebViewActivity;
import com.zenritor.android.api.ExpApiClient;
import com.zenritor.android.events.ExpObserver;
import com.zenritor.android.model.ExpappConfig;
import com.zenritor.android.model.FanDetails;
import com.zenritor.android.model.UserInfo;
import com.zenritor.android.requests.WebViewRequest;
import com.zenritor.android.utils.ExpRequestUtil;
import com.zenritor.android.utils.ExpSecurityUtils;

/**
 * This is a singleton (a class that only allows one instance of itself to be created). This ensures
 * that the SDK is consistent to the configurations from the developer.
 */

public class ExperienceSDK {

    /**
     * Result code for the activity started by launchExperienceActivity; 1 is the same value as
     * Activity.RESULT_FIRST_USER.
     */
    public final class EXP_ACTIVITY_RESULT_CODES {
        public static final int FAN_HAS_UPDATES = 1;
    }

    /**
     * This is our singleton object
     */
    private static ExperienceSDK instance = null;

    /**
     * Static, so it is kept when sharedExperienceSDK(config) swaps the configuration.
     */
    private static String ssoSigningKey = "";

    private ExpappConfig expappConfig;

    /**
     * Static and shared by every caller; logout() sets it back to null.
     */
    private static FanDetails fanDetails;

    public static final int EXP_ACTIVITY_REQUEST_CODE = 231;

    /**
     * To adhere to strict singleton pattern practices this shouldn't be called directly. The static
     * initializer should be called instead.
     */

    private ExperienceSDK(ExpappConfig expappConfig) {
        this.expappConfig = expappConfig;
    }

    /**
     * if this is the first time that this method is called to create an instance of ExperienceSDK
     * the object will be instantiated with the provided ExpappConfig object. If an instance has
     * already been created the existing instance will be returned with its ExpappConfig replaced
     * by the provided one.
     *
     * @param config the ExpappConfig object that contains the configuration data for the
     *               ExperienceSDK
     * @return sharedExperienceSDK if it exists or a new instance of ExperienceSDK.
     */

    public static ExperienceSDK sharedExperienceSDK(ExpappConfig config) {
        if (instance != null) {
            // A later call keeps the same object but swaps its config, so any reference already
            // handed out sees the new config.
            instance.expappConfig = config;
        } else {
            instance = new ExperienceSDK(config);
        }

        return instance;
    }

    public static void addExperienceObserver(Context context, ExpObserver observer) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);

        // Registers for the single action string of the observer's broadcast type. The same
        // observer object must later be passed to removeExperienceObserver.
        manager.registerReceiver(observer, new IntentFilter(observer.getBroadcastType().getValue()));
    }

    public static void removeExperienceObserver(Context context, ExpObserver observer) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);

        manager.unregisterReceiver(observer);
    }

    /**
     * This can be used to return the sharedInstance if it has been instantiated. It has been added
     * as a convenience method provided to allow calling code to load the existing instance if it
     * has been previously loaded without needing to pass in any configuration data.
     */
    public static ExperienceSDK sharedExperienceSDK() {

        ExperienceSDK sdk = instance;

        // Gives null both before the first configured call and when the instance holds a null
        // config. getExpApiClient relies on this to dereference the config safely.
        if (sdk == null || sdk.getExpappConfig() == null) {

            return null;
        }

        return sdk;

    }

    public static ExpApiClient getExpApiClient() {
        ExperienceSDK sdk = sharedExperienceSDK();
        ExpApiClient expApi = null;

        // The shared client is handed out only once a config with an API key is set; otherwise
        // callers get null.
        if (sdk != null && sdk.getExpappConfig().getApiKey() != null) {
            expApi = ExpApiClient.sharedInstance;
        } else {

            Log.d("ExperienceSDK", "ExpappConfig.initApi must be configured.");

        }

        return expApi;
    }

    /**
     * Fetch the current version of the SDK
     *
     * @return a string containing the current version
     */

    public static String getSdkVersion() {
        return "7.5.1";
    }

    /**
     * Returns the ExpappConfig object that is know by this SDK
     *
     * @return the ExpappConfig object
     */

    public ExpappConfig getExpappConfig() {
        return expappConfig;
    }


    public void launchExperienceActivity(Activity activity, UserInfo userInfo, WebViewRequest request) {
        Intent intent = new Intent(activity, ExperienceWebViewActivity.class);
        String urlToLoad = ExpRequestUtil.getUrl(request);

        // The nonce must be set before buildHeaders so the headers carry it. This changes the
        // caller's UserInfo.
        userInfo.setNonce(ExpSecurityUtils.getServerNonce(userInfo));
        intent.putExtra("URL_TO_LOAD", urlToLoad);
        intent.putExtra("HEADERS", ExpRequestUtil.buildHeaders(userInfo));

        // Callers match EXP_ACTIVITY_REQUEST_CODE (231) in their own onActivityResult.
        activity.startActivityForResult(intent, EXP_ACTIVITY_REQUEST_CODE);
    }

    public static void logout() {
        // Clears web storage for every WebView in the app, not just the SDK's pages, then drops
        // the cached fan details.
        WebStorage.getInstance().deleteAllData();
        setFanDetails(null);
    }

    public static String getSsoSigningKey() {
        return ssoSigningKey;
    }

    public static FanDetails getFanDetails() {
        return fanDetails;
    }

    public static void setFanDetails(FanDetails fanDetailsToSet) {
        fanDetails = fanDetailsToSet;
    }

    public static void setSsoSigningKey(String key) {
        ExperienceSDK.ssoSigningKey = key;
    }
}
