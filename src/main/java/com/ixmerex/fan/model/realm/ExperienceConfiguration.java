package com.ixmerex.fan.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The school's Experience (web door) configuration: the app it runs as and its doors. The
 * realmGet$ and realmSet$ accessors are the field hooks Realm's generated proxy
 * (com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxy) overrides; the getters read
 * through them, so a proxy's values are the ones returned.
 */
public class ExperienceConfiguration extends RealmObject {
    private String apiKey;
    private int appId;
    private String appName;
    private String appSource;
    private RealmList<ExperienceDoorConfiguration> doors;
    private String subdomain;

    public ExperienceConfiguration() {
    }

    public int getAppId() {
        return realmGet$appId();
    }

    public String getAppName() {
        return realmGet$appName();
    }

    public String getAppSource() {
        return realmGet$appSource();
    }

    public RealmList<ExperienceDoorConfiguration> getDoors() {
        return realmGet$doors();
    }

    public String getSubdomain() {
        return realmGet$subdomain();
    }

    public String realmGet$apiKey() {
        return apiKey;
    }

    public void realmSet$apiKey(String value) {
        apiKey = value;
    }

    public int realmGet$appId() {
        return appId;
    }

    public void realmSet$appId(int value) {
        appId = value;
    }

    public String realmGet$appName() {
        return appName;
    }

    public void realmSet$appName(String value) {
        appName = value;
    }

    public String realmGet$appSource() {
        return appSource;
    }

    public void realmSet$appSource(String value) {
        appSource = value;
    }

    public RealmList<ExperienceDoorConfiguration> realmGet$doors() {
        return doors;
    }

    public void realmSet$doors(RealmList<ExperienceDoorConfiguration> value) {
        doors = value;
    }

    public String realmGet$subdomain() {
        return subdomain;
    }

    public void realmSet$subdomain(String value) {
        subdomain = value;
    }
}
