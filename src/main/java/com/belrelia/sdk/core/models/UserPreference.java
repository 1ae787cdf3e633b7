/*
 * Keeps one process-wide user preference profile that is loaded lazily from SharedPreferences as
 * JSON, edited through plain setters, and replaced by whatever the server returns.
 * fetchUserPreferences reads the profile with a GET, and updateUserPreferences sends the current
 * object's fields with a POST. Both swap the shared instance for the parsed reply, hand it to the
 * caller and then persist it under one key. A separate barcode token lives under its own key, is
 * attached to the next update and is dropped once that update succeeds.
 */
package com.belrelia.sdk.core.models;

import android.content.SharedPreferences;

import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.events.HttpClientCallback;
import com.belrelia.sdk.core.exceptions.NetworkException;
import com.belrelia.sdk.core.http.HttpRequest;
import com.belrelia.sdk.core.managers.ResourceManager;
import com.belrelia.sdk.core.utils.JsonUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class UserPreference extends BaseModel {

    /**
     * Cached profile returned by getInstance; null means it is rebuilt from storage on the next
     * call, which clearPreference relies on.
     */
    private static UserPreference sharedInstance = null;

    /**
     * SharedPreferences key holding the whole profile as one JSON string.
     */
    private static final String USER_PREFERENCES_KEY = "user_preferences";
    /**
     * Key for the barcode token; it is public, so code outside this class can address the same
     * entry.
     */
    public static final String BARCODE_TOKENT_KEY = "com.axssdk.barcode.token";

    /**
     * The JSON names privacy_policy, terms_conditions and marketing_consent differ from the field
     * names; these three fields have setters here but no getters.
     */
    @SerializedName("privacy_policy")
    private String acceptedPolicy;
    private Boolean isAXSNewsletterAlertActive;
    private Boolean isSpecialOffersAlertActive;
    @SerializedName("terms_conditions")
    private String acceptedTerms;

    private String email;
    private String firstName;
    private String lastName;
    private String phone;
    private String id;
    private String postalCode;
    private Location location;
    @SerializedName("marketing_consent")
    private Boolean isConsent;
    private Boolean isVenueAlertActive;
    private Boolean isEventPerformerAlertActive;
    private Boolean isTrackingCurrentLocation;

    /**
     * Not public: callers outside the package get the profile through getInstance or a server
     * reply.
     */
    protected UserPreference() {
    }

    /**
     * Removes only the barcode token and leaves the stored profile untouched; apply() updates the
     * in-memory preferences at once and writes to disk in the background.
     */
    public static void deleteBarcode(){
        SharedPreferences sp = Settings.getInstance().getSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(BARCODE_TOKENT_KEY);
        editor.apply();
    }

    private static UserPreference getSavedUserPreference() {
        SharedPreferences sp = Settings.getInstance().getSharedPreferences();
        // Null when nothing was saved; Gson's fromJson returns null for a null string, so
        // getInstance then falls back to an empty profile.
        String userPreference = sp.getString(USER_PREFERENCES_KEY, null);

        Gson gson = ResourceManager.getInstance().getGsonInstance();
        UserPreference savedUserPreference = gson.fromJson(userPreference, UserPreference.class);
        return savedUserPreference;
    }

    /**
     * Returns the cached profile, building it on first use from the stored JSON or, when none is
     * stored, from the empty constructor.
     */
    public static UserPreference getInstance() {
        if (null == sharedInstance) {
            UserPreference savedUserPreference = UserPreference.getSavedUserPreference();
            if (null != savedUserPreference) {
                UserPreference.sharedInstance = savedUserPreference;
            } else {
                UserPreference.sharedInstance = new UserPreference();
            }
        }
        return sharedInstance;
    }

    /**
     * return barcode from the default preferences
     */
    public static String getSavedBarCode(){
        SharedPreferences sp = Settings.getInstance().getSharedPreferences();
        // Null when no token was saved, or after deleteBarcode or a successful update removed it.
        String token = sp.getString(BARCODE_TOKENT_KEY, null);
        return token;
    }

    /**
     * Save barcode in the default app preferences
     */
    public static void saveBarcode(String token){
        SharedPreferences sp = Settings.getInstance().getSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();
        // Overwrites any earlier token; updateUserPreferences sends whatever is stored here at the
        // moment it is called.
        editor.putString(BARCODE_TOKENT_KEY, token);
        editor.apply();
    }

    private void saveUserPreferences() {
        SharedPreferences sp = Settings.getInstance().getSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();
        // Serializes the shared instance, not this object; the success callbacks assign
        // sharedInstance just before calling this, so the saved JSON is the server's reply.
        // Requires sharedInstance to be non-null.
        editor.putString(USER_PREFERENCES_KEY, UserPreference.sharedInstance.toJson());
        editor.apply();
    }

    private void deleteUserPreferences() {
        SharedPreferences sp = Settings.getInstance().getSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(USER_PREFERENCES_KEY);
        editor.apply();
    }

    /**
     * Afterwards getInstance finds neither a cached nor a stored profile and returns a new empty
     * one; the barcode token is kept.
     */
    public void clearPreference() {
        this.deleteUserPreferences();
        UserPreference.sharedInstance = null;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public Boolean getIsAXSNewsletterAlertActive() {
        return isAXSNewsletterAlertActive;
    }

    public Boolean getIsEventPerformerAlertActive() {
        return isEventPerformerAlertActive;
    }

    public Boolean getIsSpecialOffersAlertActive() {
        return isSpecialOffersAlertActive;
    }

    public Boolean getIsTrackingCurrentLocation() {
        return isTrackingCurrentLocation;
    }

    public Boolean getIsVenueAlertActive() {
        return isVenueAlertActive;
    }

    public String getLastName() {
        return lastName;
    }

    public Location getLocation() {
        return location;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getUserId() {
        return id;
    }

    /**
     * True only when a current access token exists and carries a non-null token string; the
     * profile fields play no part.
     */
    public Boolean isUserLoggedIn() {
        if(AccessToken.getCurrentAccessToken() != null && AccessToken.getCurrentAccessToken().getAccessToken() != null){
            return true;
        }
        return false;
    }

    public void setAcceptedPolicy(String acceptedPolicy) {
        this.acceptedPolicy = acceptedPolicy;
    }

    public void setAcceptedTerms(String acceptedTerms) {
        this.acceptedTerms = acceptedTerms;
    }

    public void setConsent(Boolean consent) {
        isConsent = consent;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIsAXSNewsletterAlertActive(Boolean AXSNewsletterAlertActive) {
        isAXSNewsletterAlertActive = AXSNewsletterAlertActive;
    }

    public void setIsEventPerformerAlertActive(Boolean eventPerformerAlertActive) {
        isEventPerformerAlertActive = eventPerformerAlertActive;
    }

    public void setIsSpecialOffersAlertActive(Boolean specialOffersAlertActive) {
        isSpecialOffersAlertActive = specialOffersAlertActive;
    }

    public void setIsTrackingCurrentLocation(Boolean trackingCurrentLocation) {
        isTrackingCurrentLocation = trackingCurrentLocation;
    }

    public void setIsVenueAlertActive(Boolean venueAlertActive) {
        isVenueAlertActive = venueAlertActive;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setUserId(String userId) {
        this.id = userId;
    }

    /**
     * Fetches the profile with a GET to users/0/preferences with no parameters and parses the body
     * as a UserPreference. It can be called on any instance, and the result always replaces the
     * shared one.
     */
    public void fetchUserPreferences(final Callback callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        HttpRequest request = new HttpRequest("users/0/preferences", params, UserPreference.class, new HttpClientCallback() {
            @Override
            public void onFailure(NetworkException exception) {
                callback.onFailure(exception);
            }

            @Override
            public void onSuccess(Object result) {
                // The singleton is replaced before the caller is told and before saving, because
                // saveUserPreferences writes sharedInstance.
                UserPreference.sharedInstance = (UserPreference) result;
                callback.onSuccess(result);
                // Runs after the caller's onSuccess, so changes the callback makes on the shared
                // instance are persisted too; an exception thrown by the callback skips the save
                // and the cookie step.
                UserPreference.this.saveUserPreferences();
                if (AccessToken.getCurrentAccessToken() != null) {
                    // The access token is written to a cookie only after a successful fetch.
                    AccessToken.getCurrentAccessToken().saveTokenToCookie();
                }

            }
        });
        request.performGetRequest();
    }

    /**
     * Sends this object's current fields as the POST body to the same path, plus the stored
     * barcode token as a request parameter when one exists.
     */
    public void updateUserPreferences(final Callback callback) {
        HashMap<String, String> params = new HashMap<String, String>();

        // A null token is left out of the parameters rather than sent.
        if(getSavedBarCode() != null){
            params.put("barcode_token", getSavedBarCode());
        }

        HashMap<String, Object> jsonMap = null;
        try{
            // A plain Gson rather than ResourceManager's instance: fields without @SerializedName
            // go out under their Java names, and null fields are omitted by default.
            Gson gson = new Gson();
            String json = gson.toJson(this);
            // The JSON string is turned into a map because performPostRequest takes the body as a
            // HashMap.
            jsonMap = JsonUtils.jsontoHashMap(json);
        }catch (Exception e){

        }

        HttpRequest request = new HttpRequest("users/0/preferences", params, UserPreference.class, new HttpClientCallback() {
            @Override
            public void onFailure(NetworkException exception) {
                callback.onFailure(exception);
            }

            @Override
            public void onSuccess(Object result) {
                // As in the fetch, the reply replaces the shared instance before it is saved.
                UserPreference.sharedInstance = (UserPreference) result;
                callback.onSuccess(result);
                UserPreference.this.saveUserPreferences();
                // The token is removed only on success, so after a failure it stays stored and
                // goes out with the next update.
                deleteBarcode();

            }
        });
        request.performPostRequest(jsonMap);
    }
}
