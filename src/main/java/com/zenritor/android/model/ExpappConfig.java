package com.zenritor.android.model;

/**
 * The app's Experience configuration: its subdomain on the experience server, app id, name and
 * source. The API key, needed for the SDK's API client (nonce, event info), is set by initApi.
 */
public class ExpappConfig {

    /**
     * The experience server of a subdomain. In this build *.fanapp.example is the stand-in server
     * on this machine (stubs/server/hosts maps it to loopback), port 18080, under /door/.
     */
    private static final String BASE_URL = "http://%s.fanapp.example:18080/door/";

    private final String subdomain;
    private final String appId;
    private final String appName;
    private final String appSource;
    private String apiKey;

    public ExpappConfig(String subdomain, String appId, String appName, String appSource) {
        this.subdomain = subdomain;
        this.appId = appId;
        this.appName = appName;
        this.appSource = appSource;
    }

    public void initApi(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getApiKey() {
        return apiKey;
    }

    /** Ends with "/": routes such as "login/nonce" are appended to it. */
    public String getBaseUrl() {
        return String.format(BASE_URL, subdomain);
    }

    /** Account editing is shown in the pages (no hideAccountEditing) for every app. */
    public boolean getCanEditAccount() {
        return true;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppSource() {
        return appSource;
    }
}
