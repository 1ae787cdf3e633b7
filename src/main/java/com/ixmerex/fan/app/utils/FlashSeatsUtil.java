package com.ixmerex.fan.app.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ixmerex.fan.model.realm.FlashSeatsConfiguration;

/**
 * Opens the ticketing SDK (com.belrelia) for a FlashSeats option of the school. Its screen opens
 * once the build holds it and the manifest declares it; until then nothing opens.
 */
public final class FlashSeatsUtil {
    private static final String FLASH_SEATS_SCREEN = "com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity";
    private static final FlashSeatsUtil INSTANCE = new FlashSeatsUtil();

    private FlashSeatsUtil() {
    }

    public static FlashSeatsUtil GetInstance() {
        return INSTANCE;
    }

    public void launchActivity(Activity activity, Application application, FlashSeatsConfiguration configuration) {
        Intent intent = new Intent().setClassName(application, FLASH_SEATS_SCREEN);
        if (intent.resolveActivity(application.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
