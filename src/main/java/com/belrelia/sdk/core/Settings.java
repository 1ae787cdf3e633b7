package com.belrelia.sdk.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrelia.sdk.core.enums.Environment;

/**
 * The SDK's set-up, given by the host app before any other SDK class is used: the context, the
 * environment whose hosts the SDK calls, and the client id it names itself with.
 */
public final class Settings {
    private static final String PREFERENCES = "com.belrelia.sdk.core.settings";
    private static final String SDK_INSTALLED_KEY = "sdk_installed";
    private static final Settings instance = new Settings();

    private Context context;
    private Environment apiEnvironment = Environment.PRODUCTION;
    private String clientId;
    private int toolbarStyle;
    private int clientLogo;
    private boolean enableFlashSeatsMarketPlace = true;

    private Settings() {
    }

    public static Settings getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public Environment getApiEnvironment() {
        return apiEnvironment;
    }

    public void setApiEnvironment(Environment apiEnvironment) {
        this.apiEnvironment = apiEnvironment;
    }

    public String getShortClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** A host app may give the SDK's screens its own toolbar theme. */
    public void setToolbarStyle(int toolbarStyle) {
        this.toolbarStyle = toolbarStyle;
    }

    public boolean getHasCustomToolBarTheme() {
        return toolbarStyle != 0;
    }

    public int getToolbarStyle() {
        return toolbarStyle;
    }

    public void setClientLogo(int clientLogo) {
        this.clientLogo = clientLogo;
    }

    public int getClientLogo() {
        return clientLogo;
    }

    public void saveSDKInstalled() {
        getSharedPreferences().edit().putBoolean(SDK_INSTALLED_KEY, true).apply();
    }

    public static boolean getSDKInstalledStatus() {
        return instance.getSharedPreferences().getBoolean(SDK_INSTALLED_KEY, false);
    }

    /** Whether the FlashSeats screens offer selling on the marketplace (on unless the host app turns it off). */
    public boolean getEnableFlashSeatsMarketPlace() {
        return enableFlashSeatsMarketPlace;
    }

    public void setEnableFlashSeatsMarketPlace(boolean enable) {
        this.enableFlashSeatsMarketPlace = enable;
    }
}
