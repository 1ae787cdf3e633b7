/*
 * Holds device and app identity values with plain getters and setters. Each field's
 * @SerializedName gives the JSON key Gson reads and writes, so renaming a Java field leaves the
 * wire format unchanged, while editing an annotation changes it.
 */
package com.belrelia.sdk.core.models;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/** Class that retains an Identity */
public class Identity extends BaseModel implements Cloneable {
    @SerializedName("type")
    private String type;

    @SerializedName("operating_system")
    private String operatingSystem;

    @SerializedName("axs_app_id")
    private String axsAppId;

    @SerializedName("app_version")
    private String appVersion;

    /**
     * The Java name is deviceToken, but the JSON key is push_id; both the getter and the setter
     * use the Java name.
     */
    @SerializedName("push_id")
    private String deviceToken;

    @SerializedName("carrier")
    private String carrier;

    /**
     * Carries arbitrary string pairs under one JSON object; nothing here restricts which keys it
     * holds.
     */
    @SerializedName("external_identity")
    private Map<String, String> externalIdentity;

    @SerializedName("client_id")
    private String clientId;

    /**
     * A primitive int, so an instance built without a user_id value reads back 0 rather than null.
     */
    @SerializedName("user_id")
    private int userId;

    @SerializedName("device_name")
    private String deviceName;

    public String getAppVersion() {
        return appVersion;
    }

    public String getAxsAppId() {
        return axsAppId;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getClientId() {
        return clientId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public Map<String, String> getExternalIdentity() {
        return externalIdentity;
    }

    public String getOperatingSystem() {
        return operatingSystem;
    }

    public String getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAxsAppId(String axsAppId) {
        this.axsAppId = axsAppId;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setExternalIdentity(Map<String, String> externalIdentity) {
        this.externalIdentity = externalIdentity;
    }

    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
