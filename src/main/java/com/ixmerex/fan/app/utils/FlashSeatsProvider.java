/*
 * Extends the SDK's content provider so that the SDK's local database is deleted once, before the
 * provider's own setup runs.
 */
package com.ixmerex.fan.app.utils;

import logging.ErrorInfo;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belrelia.sdk.core.database.provider.AXSContentProvider;

public class FlashSeatsProvider extends AXSContentProvider {

    @Override
    public boolean onCreate() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The preference flag makes the delete run only once, until the app data is cleared. The
        // flag is written even if the delete throws, so a failed delete is not retried.
        boolean deletedDatabase = prefs.getBoolean("deleted_axs_database", false);
        if (!deletedDatabase) {
            try {
                // delete the AXS SDK database once
                getContext().deleteDatabase("axs_sdk_db");
            } catch (Exception e) {
                ErrorInfo.log("Unable to delete database: " + e.getMessage());
            }
            prefs.edit().putBoolean("deleted_axs_database",true).commit();
        }

        // The superclass setup runs after the delete, so it finds the database already gone.
        return super.onCreate();
    }
}
