/*
 * Persists an Android key, an Android secret and a JSON configuration string as a Realm object,
 * and can produce a standalone copy of itself. getDetached calls the copy constructor, which reads
 * the three values through the getters and writes them through the setters into a new instance.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;

public class CyneTorApi extends RealmObject implements Detachable<CyneTorApi> {
    private String androidKey;
    private String androidSecret;
    private String jsonConfiguration;

    public CyneTorApi() {
        // Required by Realm
    }

    public String getAndroidKey() {
        return androidKey;
    }

    public String getAndroidSecret() {
        return androidSecret;
    }

    public String getJsonConfiguration() {
        return jsonConfiguration;
    }

    public void setAndroidKey(String androidKey) {
        this.androidKey = androidKey;
    }

    public void setAndroidSecret(String androidSecret) {
        this.androidSecret = androidSecret;
    }

    public void setJsonConfiguration(String jsonConfiguration) {
        this.jsonConfiguration = jsonConfiguration;
    }

    @Override
    public CyneTorApi getDetached() {
        return new CyneTorApi(this);
    }

    /**
     * Copies only the three strings; the result is created with new, so it is not tied to any
     * Realm.
     */
    public CyneTorApi(CyneTorApi model) {
        setAndroidKey(model.getAndroidKey());
        setAndroidSecret(model.getAndroidSecret());
        setJsonConfiguration(model.getJsonConfiguration());
    }
}
