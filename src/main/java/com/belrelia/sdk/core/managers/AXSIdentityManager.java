/*
 * Keeps the device's identity record: it builds it from device details, posts it to the identity
 * service and keeps it both in memory and as JSON in private SharedPreferences. Most network calls
 * go through one HttpClient bound to the identity host for the current environment, and each adds
 * an access token that depends on that environment. updateIdentity is the central step: on success
 * it persists the identity, retries a push registration that was held back, and records the first
 * SDK launch. registerForPushNotifications and initialize both end in updateIdentity, and the
 * location methods post separate payloads to the same identity/location path.
 */
package com.belrelia.sdk.core.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.enums.TargetAPIType;
import com.belrelia.sdk.core.enums.proximity.RegionAction;
import com.belrelia.sdk.core.events.HttpClientCallback;
import com.belrelia.sdk.core.exceptions.NetworkException;
import com.belrelia.sdk.core.http.HttpClient;
import com.belrelia.sdk.core.http.HttpClientFactory;
import com.belrelia.sdk.core.http.HttpUtils;
import com.belrelia.sdk.core.models.Device;
import com.belrelia.sdk.core.models.Identity;
import com.belrelia.sdk.core.models.Location;
import com.belrelia.sdk.core.models.UserPreference;
import com.belrelia.sdk.core.models.proximity.LatLngNode;
import com.belrelia.sdk.core.models.proximity.Region;
import com.belrelia.sdk.core.utils.DeviceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AXSIdentityManager implements IdentityManager {
    public static String TAG = AXSIdentityManager.class.getSimpleName();

    /**
     * The singleton is built while the class loads, so Settings must already hold a context when
     * any code first touches this class.
     */
    private static AXSIdentityManager instance = new AXSIdentityManager(Settings.getInstance().getContext());

    /**
     * Production uses its own token, and every non-production environment shares the QA token, as
     * getAccessToken selects.
     */
    private static final String ACCESS_TOKEN_QA = "YOUR_QA_ACCESS_TOKEN";
    private static final String ACCESS_TOKEN_PRODUCTION = "YOUR_PRODUCTION_ACCESS_TOKEN";

    /**
     * Names the private preference file and the key under which the serialized Identity JSON is
     * stored and read back.
     */
    private static final String SHARED_PREFERENCES_KEY = "com.belrelia.sdk.core.shared_preferences";
    private static final String IDENTITY_PREFERENCES_KEY = "identity_preferences";

    /**
     * Bound once to the identity host of the environment active at construction, so a later
     * environment change in Settings does not redirect this client.
     */
    private final HttpClient httpClient;
    private Identity identity;
    /**
     * Holds a push token that arrived before an identity with an app id existed; updateIdentity
     * re-submits it after a successful update.
     */
    private String deviceToken;
    private Context context;
    private Gson serializer;

    public AXSIdentityManager(Context context) {
        // During static initialisation instance is still null, so the singleton builds; any later
        // direct construction throws.
        if ( instance != null ) {
            throw new IllegalStateException("Already instantiated");
        }

        this.context = context;
        this.serializer = ResourceManager.getInstance().getGsonInstance();

        String host =  HttpUtils.getHost(Settings.getInstance().getApiEnvironment(), TargetAPIType.TargetAPITypeIdentity);
        httpClient = HttpClientFactory.create(host);
    }

    private void assertIdentityNotNull(){
        if(identity == null){
            throw new IllegalStateException("Identity must be set before calling this method");
        }
    }

    /**
     * An environment with no case here yields an empty token.
     */
    private String getAccessToken() {
        String accessToken = "";

        switch (Settings.getInstance().getApiEnvironment()) {
            case PRODUCTION:
                accessToken = ACCESS_TOKEN_PRODUCTION;
                break;
            case STAGING:
            case QA:
            case DEVELOPMENT:
                accessToken = ACCESS_TOKEN_QA;
                break;
        }
        return accessToken;
    }

    public static AXSIdentityManager getInstance() {
        return instance;
    }

    /**
     * Same rules as HttpUtils.isResponseSuccessful: null fails, a missing "success" key passes,
     * and otherwise the boolean value decides.
     */
    private static boolean isResponseSuccessful(JsonObject response) {
        if (response == null) {
            return false;
        }

        return !response.has("success") || (response.get("success")).getAsBoolean();
    }

    /**
     * Loads lazily from preferences on the first call; when nothing is stored, Gson returns null
     * for the null string and the method keeps returning null until an identity is set.
     */
    public Identity getIdentity() {
        if (identity == null) {
            SharedPreferences settings = context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
            String json = settings.getString(IDENTITY_PREFERENCES_KEY, null);
            Identity _identity = serializer.fromJson(json, Identity.class);
            identity = _identity;
        }
        return identity;
    }

    @Override
    public void initialize(final Callback callback) {

        // Only creates and posts a new identity when none is cached or stored; when one already
        // exists the callback is not invoked.
        if (getIdentity() == null) {
            Device device = DeviceManager.getInstance().getCurrentDevice();
            Identity _identity = new Identity();
            _identity.setAxsAppId(device.getId());
            _identity.setClientId(Settings.getInstance().getShortClientId());
            _identity.setType(device.getType());
            _identity.setDeviceName(device.getName());
            _identity.setOperatingSystem(device.getOs());
            _identity.setAppVersion(device.getAppVersion());
            _identity.setCarrier(DeviceUtils.getNetworkCarrier());
            updateIdentity(_identity, callback);
        }
    }

    @Override
    public void linkExternalIdentity(Map<String, String> externalIdentityParams){
        // A null or empty map is ignored. Otherwise the in-memory identity field is changed
        // directly, so an identity must already be loaded, and the result is only logged.
        if (null != externalIdentityParams && externalIdentityParams.size() > 0){
            identity.setExternalIdentity(externalIdentityParams);
            updateIdentity(identity, new Callback() {
                @Override
                public void onFailure(Exception exception) {
                    Log.i(TAG, "Failed to update external identity");
                }

                @Override
                public void onSuccess(Object data) {
                    Log.i(TAG, "External Identity Updated");
                }
            });

        }

    }

    @Override
    public void linkIdentity(final int userId, final Callback callback){
        // Throws IllegalStateException before any request when no identity is loaded in memory.
        assertIdentityNotNull();

        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", getAccessToken());

        try {
            String json = serializer.toJson(getIdentity());
            httpClient.post("identity/named",
                    params,
                    json,
                    false,
                    JsonObject.class,
                    new HttpClientCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            // The identity is re-checked because it may have been cleared while
                            // the request was in flight; on success the user id is added and the
                            // identity is persisted through setIdentity.
                            if (AXSIdentityManager.this.identity == null || !isResponseSuccessful((JsonObject) data)) {
                                callback.onFailure(new Exception("Unable to create identity"));
                            } else {
                                identity.setAxsAppId(AXSIdentityManager.this.identity.getAxsAppId());
                                identity.setUserId(userId);
                                setIdentity(identity);
                                callback.onSuccess(data);
                            }
                        }

                        @Override
                        public void onFailure(NetworkException exception) {
                            callback.onFailure(new Exception("Unable to create identity"));
                        }
                    });
        } catch (Exception exception) {
            callback.onFailure(exception);
        }
    }

    /**
     * Sends one region event (for example an enter or exit action) to identity/location as a
     * hand-built JSON body with location, region, app, meta and optional user sections; the
     * outcome is only logged.
     */
    public void postIdentityLocation(final Region region, final RegionAction action, final HashMap<String, String> params){
        // Returns silently, with no request, when there is no identity or its app id is null or
        // empty, because the app section needs that id.
        if(getInstance().getIdentity() == null || getInstance().getIdentity().getAxsAppId() == null || getInstance().getIdentity().getAxsAppId().isEmpty()){
            return;
        }
        JSONObject placeJSON = new JSONObject(){};

        try {
            //Location
            JSONObject location = new JSONObject();
            // The location section, which holds the geofence's centre point, is added only when
            // the region has a geofence.
            if(region.getGeofence() != null) {
                location.put("longitude", region.getGeofence().getLongitude());
                location.put("latitude", region.getGeofence().getLatitude());
                placeJSON.put("location" , location);
            }

            JSONObject locationParams = new JSONObject();
            locationParams.put("typeId", region.getType().getVal());
            locationParams.put("id",region.getIdentifier());
            locationParams.put("action", action.getVal());
            // Timestamps are whole seconds, so 12345678 ms becomes 12345. The meta createdOn value
            // below stays in milliseconds.
            locationParams.put("timestamp", System.currentTimeMillis()/1000);

            JSONArray coordinatesJSON = new JSONArray();
            if(region.getGeofence() != null && region.getGeofence().getCoordinates() != null) {
                for (final LatLngNode coordinates : region.getGeofence().getCoordinates()) {
                    JSONObject location1 = new JSONObject() {{
                        put("longitude", coordinates.getLongitude());
                        put("latitude", coordinates.getLatitude());
                        put("latitude", coordinates.getLatitude());
                        put("timestamp", System.currentTimeMillis() / 1000);
                    }};
                    coordinatesJSON.put(location1);
                }
            }

            locationParams.put("coordinates", coordinatesJSON);
            placeJSON.put("region" , locationParams);



            JSONObject app = new JSONObject(){{
                put("appId", AXSIdentityManager.getInstance().getIdentity().getAxsAppId());
                put("clientId", Settings.getInstance().getShortClientId());
            }};
            placeJSON.put("app" ,app );

            JSONObject meata = new JSONObject(){{
                put("createdOn", System.currentTimeMillis() );
                put("platform", "Android");
            }};
            placeJSON.put("meta",meata);

            final String userId = UserPreference.getInstance().getUserId();
            if(userId != null) {
                JSONObject userIdentity = new JSONObject(){{
                    put("userId" , userId);
                }};
                placeJSON.put("user" ,userIdentity);
            }

        } catch (JSONException e) {
            // A JSON error is only logged; the request still goes out with whatever sections were
            // added before the error.
            Log.e(TAG, "Invalid json for place hit post");
        }

        // The access token goes in the URL parameters and the JSON content type in the headers.
        HashMap url_params = new HashMap<String, Object>() {{
            put("access_token", AXSIdentityManager.this.getAccessToken());
        }};

        final HashMap headers = new HashMap<String, Object>(){{
            put("Content-Type", "application/json");
        }};

        Log.i(TAG, "headers"+headers.toString());
        Log.i(TAG, "JSON Data" +placeJSON.toString());

        httpClient.post("identity/location",
                url_params,
                headers,
                placeJSON.toString(),
                false,
                JsonObject.class,
                new HttpClientCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        Log.d(TAG, "Place hit success");
                    }

                    @Override
                    public void onFailure(NetworkException exception) {
                        Log.e(TAG, "Failed to post place hit");
                    }
                });
    }

    @Override
    public void registerForPushNotifications(final String pushToken, final Callback callback){
        // An empty token ends the call without calling the callback; a null token would throw on
        // isEmpty.
        if (pushToken.isEmpty()) {
            Log.d(TAG, "Register for push failed. No push token");
            return;
        }

        // With no identity app id yet, the token is kept in deviceToken and the callback is not
        // called; updateIdentity later retries with it.
        if (this.identity == null || this.identity.getAxsAppId() == null) {
            Log.d(TAG, "identity is missing, will retry push registration when identity call is complete.");
            deviceToken = pushToken;
            return;
        }

        if (Settings.getInstance().getShortClientId() == null) {
            Log.d(TAG, "Register for push failed. Invalid client id.");
            return;
        }

        // Clearing the kept token before sending means the retry made from updateIdentity does not
        // trigger another retry when its own update succeeds.
        deviceToken = null;
        PackageInfo packageInfo = DeviceUtils.getPackageInfo();
        JSONObject jsonObjectToPost = new JSONObject();

        try {
            jsonObjectToPost.put("pushToken", pushToken);
            jsonObjectToPost.put("platformType", "gcm");
            jsonObjectToPost.put("applicationName", packageInfo.packageName);
            jsonObjectToPost.put("platformEnvironment", "production");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String postData = jsonObjectToPost.toString();
        HashMap urlParams = new HashMap<String, Object>() {{
            put("access_token", getAccessToken());
        }};

        HashMap headers = new HashMap<String, Object>() {{
            put("CLIENT-ID", Settings.getInstance().getShortClientId());
        }};

        // The path embeds the identity's app id, so "abc" gives identity/abc/push/registration.
        String resourcePath = String.format("identity/%s/push/registration", this.identity.getAxsAppId());

        String host =  HttpUtils.getHost(Settings.getInstance().getApiEnvironment(), TargetAPIType.TargetAPITypeNotification);

        // Registration goes to the notification host through a newly created client, not the
        // identity client, and uses PUT.
        HttpClientFactory.create(host)
                .put(resourcePath, urlParams, headers, postData,
                        false,
                        JsonObject.class,
                        new HttpClientCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                if (AXSIdentityManager.isResponseSuccessful((JsonObject) data)) {
                                    // A copy receives the token, so the cached identity changes
                                    // only once updateIdentity succeeds and calls setIdentity.
                                    Identity newIdentity = (Identity)identity.clone();

                                    try {
                                        String token = jsonObjectToPost.get( "pushToken" ).toString();
                                        newIdentity.setDeviceToken(token);
                                        DeviceManager.getInstance().getCurrentDevice().setPushId(token);

                                    } catch (JSONException e) {
                                        callback.onFailure(new Exception("Unable to create identity"));
                                    }

                                    // The final success or failure reported to the caller comes
                                    // from this identity update, not from the registration
                                    // response itself.
                                    AXSIdentityManager.this.updateIdentity(newIdentity, callback);
                                }
                                else{
                                    callback.onFailure(new Exception("Unable to register identity for push notifications"));
                                }
                            }

                            @Override
                            public void onFailure(NetworkException exception) {
                                callback.onFailure(new Exception("Unable to register identity for push notifications"));
                            }
                        });
    }

    /**
     * Replaces the in-memory identity and writes its JSON to preferences; apply() writes
     * asynchronously, while the field is updated at once.
     */
    public void setIdentity(Identity _identity) {
        identity = _identity;
        String json = serializer.toJson(identity);
        SharedPreferences settings = context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(IDENTITY_PREFERENCES_KEY, json);
        editor.apply();
    }

    @Override
    public void updateIdentity(final Identity _identity, final Callback callback) {
        // Each update carries the environment's access token and a fixed SDK version header.
        HashMap urlParams = new HashMap<String, Object>() {{
            put("access_token", getAccessToken());
        }};

        HashMap headers = new HashMap<String, Object>() {{
            put("AXSSDK-Version", "2.0");
        }};

        try {
            String data = serializer.toJson(_identity);
            httpClient.post("identity",
                    urlParams,
                    headers,
                    data,
                    false,
                    JsonObject.class,
                    new HttpClientCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            if (!isResponseSuccessful((JsonObject) response)) {
                                callback.onFailure(new Exception("Unable to create identity"));
                            } else {
                                // The identity is persisted before the push retry below, so
                                // registerForPushNotifications finds a non-null identity and app
                                // id and does not keep the token again.
                                setIdentity(_identity);
                                callback.onSuccess(response);
                                // Retries a push registration kept while no identity was set.
                                if (deviceToken != null) {
                                    registerForPushNotifications(deviceToken, new Callback() {
                                        @Override
                                        public void onFailure(Exception exception) {
                                            Log.i(TAG, "Failed to register kept push token");
                                        }

                                        @Override
                                        public void onSuccess(Object data) {
                                            Log.i(TAG, "Kept push token registered");
                                        }
                                    });
                                }
                                // The first successful update after installation marks the SDK as
                                // installed and sends one "app launched" page view; later updates
                                // skip this because the flag is then set.
                                if(!Settings.getSDKInstalledStatus()){
                                    Settings.getInstance().saveSDKInstalled();
                                    Map<String, String> attributes = new HashMap<>();
                                    attributes.put("events", "event133");
                                    AnalyticsManager.getInstance().trackPageView("app launched",attributes );
                                }

                            }
                        }

                        @Override
                        public void onFailure(NetworkException exception) {
                            callback.onFailure(new Exception("Unable to create identity"));
                        }
                    });
        } catch (Exception exception) {
            callback.onFailure(exception);
        }
    }

    @Override
    public void updateLocationForIdentity(Location _location, final Callback callback) {
        // Throws IllegalStateException when no identity is loaded in memory.
        assertIdentityNotNull();

        final Location location = _location;

        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", getAccessToken());

        // A non-null location missing city, state, country code, latitude or longitude is dropped
        // without a request and without calling the callback; a null location passes these checks.
        if (location != null) {
            if (location.getCity() == null || location.getStateProvince() == null || location.getCountryCode() == null) {
                return;
            }
            if (location.getLongitude() == null || location.getLatitude() == null) {
                return;
            }
        }

        try {
            // Gson turns a null location into the JSON text "null", which is then posted as the
            // body.
            String json = serializer.toJson(location);
            httpClient.post("identity/location",
                    params,
                    json,
                    false,
                    JsonObject.class,
                    new HttpClientCallback() {
                        @Override
                        public void onFailure(NetworkException exception) {
                            callback.onFailure(new Exception("Unable to update identity location"));
                        }

                        @Override
                        public void onSuccess(Object data) {
                            if (!isResponseSuccessful((JsonObject) data)) {
                                callback.onFailure(new Exception("Unable to update identity location"));
                            } else {
                                callback.onSuccess(true);
                            }
                        }
                    });
        } catch (Exception exception) {
            callback.onFailure(exception);
        }
    }
}
