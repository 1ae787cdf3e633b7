/*
 * Exposes native features to page script as an object registered on an ExperienceWebView.
 * Annotated methods are callable from script and delegate to per-feature modules, each built once
 * from the view's context. Results travel back either as return values (getLocation) or by running
 * script through runJS (closeCard, sendBarcodesScanned). Several methods cast the view's context
 * to Activity, and scanBarcodes further to ExperienceWebViewActivity, so the view must live in
 * such an Activity.
 */
package com.zenritor.android.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Vibrator;
import android.text.Html;
import android.webkit.JavascriptInterface;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenritor.android.ExperienceSDK;
import com.zenritor.android.activities.BasicWebViewActivity;
import com.zenritor.android.activities.ExperienceWebViewActivity;
import com.zenritor.android.integration.zxing.config.ZXingLibConfig;
import com.zenritor.android.integration.zxing.integrator.IntentIntegrator;
import com.zenritor.android.model.FanDetails;
import com.zenritor.android.modules.BrightnessModule;
import com.zenritor.android.modules.EmailModule;
import com.zenritor.android.modules.LocationModule;
import com.zenritor.android.modules.NotificationModule;
import com.zenritor.android.modules.SmsModule;
import com.zenritor.android.views.ExperienceWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ExpAppJSBridge is the bridging mechanism that calls out to native Android code from JS inside of the app.
 *
 * It is registered on an {@link ExperienceWebView} under {@link #BRIDGE_NAME}.
 */
public class ExpAppJSBridge {

    /**
     * Name the object has in page script, and the global that runJS calls target.
     */
    public static final String BRIDGE_NAME = "ExpAppBridge";
    public static final int VIBRATION_DURATION_IN_MS = 300;

    /**
     * All collaborators are created in the constructor from the view's context and reused for
     * every call.
     */
    ExperienceWebView webView;
    EmailModule emailModule;
    LocationModule locationModule;
    NotificationModule notificationModule;
    SmsModule smsModule;
    BrightnessModule brightnessModule;
    LocalBroadcastManager localBroadcastManager;

    public ExpAppJSBridge(ExperienceWebView webView) {
        this.webView = webView;
        initModules();
    }

    private String convertJSONObject(JSONObject json) {
        return json.toString();
    }

    private void initModules() {
        final Context context = webView.getContext();
        emailModule = new EmailModule(context);
        locationModule = new LocationModule(context);
        notificationModule = new NotificationModule(context);
        smsModule = new SmsModule(context);
        brightnessModule = new BrightnessModule(context);
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
    }

    /**
     * Runs the text as a javascript: URL, so it must be a complete script expression. Arguments
     * are spliced in unescaped.
     */
    private void runJS(String function) {
        webView.loadUrl("javascript:" + function);
    }

    /**
     * The event name becomes the Intent action and the payload travels in the "payload" extra. It
     * reaches receivers only inside this app's process.
     */
    @JavascriptInterface
    public void broadcastEvent(String eventName, String payload) {
        final Intent intent = new Intent(eventName);
        intent.putExtra("payload", payload);
        localBroadcastManager.sendBroadcast(intent);
    }

    public void closeCard() {
        // Not annotated, so only native code can call it; it calls back into the page.
        runJS("ExpAppBridge.closeCard()");
    }

    @JavascriptInterface
    public void dismissView() {
        webView.dismiss();
    }

    @JavascriptInterface
    public void enableBackButton(boolean isEnabled) {
        webView.setIsBackEnabled(isEnabled);
    }

    @JavascriptInterface
    public void fanHasUpdates() {
        // Result code 1 tells the hosting Activity's caller that fan data changed.
        webView.setFanHasUpdates(1);
    }

    @JavascriptInterface
    public String getLocation() {
        // Returns a JSON string with string values, such as
        // {"latitude":"40.5","longitude":"-3.7"}, or {"errorCode":"1"} when no location is known.
        Location lastKnownLocation = locationModule.getLocation();

        Map<String, String> map = new HashMap<>();

        if (lastKnownLocation != null) {
            map.put("latitude", lastKnownLocation.getLatitude() + "");
            map.put("longitude", lastKnownLocation.getLongitude() + "");
        } else {
            map.put("errorCode", "1");
        }

        JSONObject jsonObject = new JSONObject(map);

        return convertJSONObject(jsonObject);
    }

    @JavascriptInterface
    @Deprecated
    public void hideLoading() {
        // no-op
    }

    @JavascriptInterface
    public boolean isApplePaySupported() {
        // always unsupported
        return false;
    }

    @JavascriptInterface
    public void maxBrightness() {
        brightnessModule.maxBrightness();
    }

    @JavascriptInterface
    public void presentWebView(String url, String activityTitle) {
        // Opens a separate Activity. The URL and title travel as the URL_TO_LOAD and
        // activity_title extras.
        Intent intent = new Intent(webView.getContext(), BasicWebViewActivity.class);
        intent.putExtra("URL_TO_LOAD", url);
        intent.putExtra("activity_title", activityTitle);
        webView.getContext().startActivity(intent);
    }

    @JavascriptInterface
    public void resetBrightness() {
        brightnessModule.resetBrightness();
    }

    @JavascriptInterface
    public void scanBarcodes() {
        final Activity activity = (Activity) webView.getContext();
        // Results arrive as an Activity result, which
        // ExperienceWebView.handleBarcodeActivityResult passes on to sendBarcodesScanned.
        ExperienceWebViewActivity experienceActivity = (ExperienceWebViewActivity) activity;
        if (experienceActivity.hasCameraPermission()) {
            ZXingLibConfig config = new ZXingLibConfig();
            config.useFrontLight = true;
            config.vibrateOnDecoded = true;
            IntentIntegrator.initiateScan(activity, config);
        } else {
            // Without permission this only asks for it; no scan starts in this call.
            experienceActivity.requestCameraPermission();
        }
    }

    public void sendBarcodesScanned(ArrayList<String> barcodesScanned) {
        // Example: a list of "123" and "456" yields the script
        // ExpAppBridge.barcodesScanned(["123","456"]);
        JSONArray jsonArray = new JSONArray(barcodesScanned);

        final String callbackJavaScript =
                "ExpAppBridge.barcodesScanned(" + jsonArray.toString() + ");";

        runJS(callbackJavaScript);
    }

    @JavascriptInterface
    public void sendEmail(String subject, String body, String recipients) {
        emailModule.sendEmail(subject, body, recipients);
    }

    @JavascriptInterface
    public void sendLocalNotification(String title, String text) {
        notificationModule.sendLocalNotification(title, text);
    }

    @JavascriptInterface
    public void sendSms(String phoneNumber, String body) {
        smsModule.sendMessage(phoneNumber, body);
    }

    @JavascriptInterface
    @Deprecated
    public void showLoading() {
        // no-op
    }

    @JavascriptInterface
    public void updateFanDetails(String json) {
        // The JSON string is parsed by FanDetails and stored in the SDK.
        ExperienceSDK.setFanDetails(new FanDetails(json));
    }

    @JavascriptInterface
    public void updatePageTitle(final String title) {
        final Activity activity = (Activity) webView.getContext();
        // Script-interface calls arrive off the UI thread, so the title change is posted to it.
        activity.runOnUiThread(
            new Runnable() {
                @Override
                public void run() {
                    //default just in case
                    String colorCode  = "#000000";

                    try {
                        PackageManager manager = activity.getApplicationContext().getPackageManager();
                        ApplicationInfo info = manager.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
                        // A missing metaData bundle or key throws or yields a default, and any
                        // exception keeps the black fallback. Example: 0xFF3366CC gives "ff3366cc"
                        // and, after dropping the first two characters, "#3366cc".
                        int colorCodeInt = info.metaData.getInt("com.zenritor.actionBarTitle.color");
                        //drop the alpha byte
                        colorCode = "#" + Integer.toHexString(colorCodeInt).substring(2);
                    } catch(Exception ignored) {
                        //default color is already set. If anything happens, simply fail gracefully
                    }

                    // The title is wrapped in a font tag and rendered through Html.fromHtml so
                    // that it takes the chosen color.
                    String styledTitle = "<font color='" + colorCode + "'>" + title + "</font>";
                    activity.setTitle(Html.fromHtml(styledTitle));
                }
            }
        );
    }

    @JavascriptInterface
    public void vibrate() {
        // Vibrates for VIBRATION_DURATION_IN_MS, which is 300 ms, using the single-duration
        // vibrate call.
        Vibrator vibrator = (Vibrator) webView.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(VIBRATION_DURATION_IN_MS);
    }
}
