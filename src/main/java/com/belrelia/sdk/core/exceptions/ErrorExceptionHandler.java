/*
 * Records uncaught exceptions as JSON maps in app-private SharedPreferences and sends the stored
 * reports to the reporting host the next time a handler is constructed. The constructor keeps the
 * previous default handler, builds a client for the reporting API, posts each queued report and
 * then clears the stored queue. When a thread dies, a report is built from identity, package and
 * logged-in user data, appended to the persisted queue, and control passes to the previous handler
 * or the process exits. The preferences key is the only link between the run that crashes and the
 * run that reports.
 */
package com.belrelia.sdk.core.exceptions;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.enums.TargetAPIType;
import com.belrelia.sdk.core.events.HttpClientCallback;
import com.belrelia.sdk.core.http.HttpClient;
import com.belrelia.sdk.core.http.HttpClientFactory;
import com.belrelia.sdk.core.http.HttpUtils;
import com.belrelia.sdk.core.managers.AXSIdentityManager;
import com.belrelia.sdk.core.managers.ResourceManager;
import com.belrelia.sdk.core.models.Identity;
import com.belrelia.sdk.core.models.UserPreference;
import com.belrelia.sdk.core.utils.DeviceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErrorExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "ErrorExceptionHandler";

    private static final String SHARED_PREFERENCES_KEY = "com.belrelia.sdk.core.shared_preferences";
    private static final String ERROR_QUEUE_PREFERENCES_KEY = "error_queue_preferences";

    private static final String ACCESS_TOKEN_QA = "YOUR_QA_ACCESS_TOKEN";
    private static final String ACCESS_TOKEN_PRODUCTION = "YOUR_PRODUCTION_ACCESS_TOKEN";
    private static final String APP_NAME = "AXS SDK Mobile Android";
    private static final String LOG_TYPE = "error";

    /**
     * Handler that was the default when this object was built; it may be null, in which case
     * uncaughtException ends the process itself.
     */
    private Thread.UncaughtExceptionHandler defaultExceptionHandler;
    private HttpClient httpClient;
    private final Gson serializer;

    public ErrorExceptionHandler() {
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        serializer = ResourceManager.getInstance().getGsonInstance();
        httpClient = HttpClientFactory.create(HttpUtils.getHost(Settings.getInstance().getApiEnvironment(), TargetAPIType.TargetAPITypeReporting));

        // Posting here is what sends reports saved during an earlier run, since a crashing run
        // only stores them.
        postExceptionData();
    }

    /**
     * Reads the whole stored queue, appends one map and writes it back with commit. Each optional
     * group is added only when its source exists: identity fields need an identity, package fields
     * need package info, and user fields need a logged-in user with a non-null id.
     */
    private void addToErrorQueue(Throwable e) {
        List<Map<String, Object>> queue = getErrorQueue();
        HashMap<String, Object> errorMap = new HashMap<>();

        errorMap.put("application", APP_NAME);
        errorMap.put("log_type", LOG_TYPE);

        Identity identity = AXSIdentityManager.getInstance().getIdentity();

        if (identity != null) {
            errorMap.put("axsAppId", identity.getAxsAppId());
            errorMap.put("deviceName", identity.getDeviceName());
            errorMap.put("deviceOS", identity.getOperatingSystem());
            errorMap.put("deviceType", identity.getType());
        }

        errorMap.put("clientId", Settings.getInstance().getShortClientId());

        PackageInfo packageInfo = DeviceUtils.getPackageInfo();

        if (packageInfo != null) {
            errorMap.put("appBundleId", packageInfo.packageName);
            errorMap.put("appBuildNumber", Integer.toString(packageInfo.versionCode));
            errorMap.put("appVersion", packageInfo.versionName);
        }

        UserPreference userPreference = UserPreference.getInstance();

        if (userPreference != null && userPreference.isUserLoggedIn()) {
            if (userPreference.getUserId() != null) {
                errorMap.put("userId", userPreference.getUserId());
                // String.format prints a null part as "null", so a first name with a null last
                // name gives "<first> null".
                errorMap.put("userName", String.format("%s %s", userPreference.getFirstName(), userPreference.getLastName()));
                errorMap.put("userEmail", userPreference.getEmail());
                errorMap.put("email", userPreference.getEmail());
            }
        }

        errorMap.put("exceptionReason", e.getMessage());
        // Stored as the raw StackTraceElement array; Gson turns it into JSON when the queue is
        // saved.
        errorMap.put("exceptionStack", e.getStackTrace());

        queue.add(errorMap);
        saveErrorQueue(queue);
    }

    /**
     * PRODUCTION gets the production token; DEVELOPMENT, QA and STAGING share the QA token; any
     * other environment value gives an empty string.
     */
    private String getAccessToken() {
        String accessToken;

        switch (Settings.getInstance().getApiEnvironment()) {
            case PRODUCTION:
                accessToken = ACCESS_TOKEN_PRODUCTION;
                break;
            case DEVELOPMENT:
                accessToken = ACCESS_TOKEN_QA;
                break;
            case QA:
                accessToken = ACCESS_TOKEN_QA;
                break;
            case STAGING:
                accessToken = ACCESS_TOKEN_QA;
                break;
            default:
                accessToken = "";
                break;
        }

        return accessToken;
    }

    /**
     * An absent key reads as "" and yields a new empty list; otherwise Gson rebuilds a list of
     * maps from the stored JSON using a fresh Gson instance.
     */
    private List<Map<String, Object>> getErrorQueue() {
        Gson gson = new Gson();
        String storedDictionaries = Settings.getInstance().getContext().getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE).getString(ERROR_QUEUE_PREFERENCES_KEY, "");
        List<Map<String, Object>> queue = new ArrayList<>();

        if (!storedDictionaries.isEmpty()) {
            queue = gson.fromJson(storedDictionaries, new TypeToken<List<Map>>(){}.getType());
        }

        return queue;
    }

    private void postExceptionData() {
        HashMap<String, Object> queryParams = new HashMap<>();
        queryParams.put("access_token", getAccessToken());

        // This explicit Content-Type replaces the client's default, which would otherwise add a
        // charset parameter.
        HashMap<String, Object> headers = new HashMap<String, Object>() {
            {
                put("Content-Type", "application/json");
            }
        };

        List<Map<String, Object>> queue = getErrorQueue();

        if (queue != null) {
            for (Map<String, Object> errorReport : queue) {
                String jsonData = serializer.toJson(errorReport);

                // Each report is a separate POST to "report/bug" with the same access_token query,
                // and its response is parsed as a JsonObject; both callbacks only log.
                httpClient.post("report/bug", queryParams, headers, jsonData, false, JsonObject.class, new HttpClientCallback() {
                    @Override
                    public void onFailure(NetworkException error) {
                        error.printStackTrace();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        String tag = "Logging crash report";
                        Log.i(TAG, tag);
                    }
                });
            }
        }

        // Runs as soon as every post has been issued, without waiting for any callback.
        saveErrorQueue(null);
    }

    /**
     * Writes the list as JSON, or null to drop the key, so the next getErrorQueue sees the ""
     * default and returns an empty list.
     */
    private void saveErrorQueue(List<Map<String, Object>> queue) {
        Gson gson = new Gson();

        SharedPreferences.Editor editor = Settings.getInstance().getContext().getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE).edit()
                .putString(ERROR_QUEUE_PREFERENCES_KEY, queue != null ? gson.toJson(queue) : null);
        // A queued report is written at once, as the process may end right after; clearing at
        // start-up can be written in the background.
        if (queue != null) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        // Logged before queuing so the stack trace reaches logcat even if saving the report fails.
        Log.e("Tag", "uncaughtException", e);
        addToErrorQueue(e);

        // Delegating keeps the platform or app crash behaviour that was in place before this
        // handler.
        if (defaultExceptionHandler != null) {
            defaultExceptionHandler.uncaughtException(thread, e);
        }
        else {
            // Without a previous handler, exiting makes sure the crashed process still ends.
            System.exit(-1);
        }
    }
}
