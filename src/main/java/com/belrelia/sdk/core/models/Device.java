/*
 * Holds what identifies the device: five values fixed when it is built, plus a push id. The push
 * id is the only value that can change, and it stays null until setPushId is called. No getter for
 * it is declared in this class.
 */
package com.belrelia.sdk.core.models;

/** The device: its kept id, kind, name, OS, the app's version and its push id once registered. */
public class Device {
    private final String id;
    private final String type;
    private final String name;
    private final String os;
    private final String appVersion;
    private String pushId;

    public Device(String id, String type, String name, String os, String appVersion) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.os = os;
        this.appVersion = appVersion;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getOs() {
        return os;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }
}
