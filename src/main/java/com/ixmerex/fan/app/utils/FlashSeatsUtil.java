package com.ixmerex.fan.app.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.ui.activities.flashseats.MyEventsActivity;
import com.ixmerex.fan.model.realm.FlashSeatsConfiguration;

/**
 * The app's way into the ticketing SDK's FlashSeats flow: opens the flow's My events, which first asks a
 * signed-out user to sign in (BaseActivity.authenticateRedirectIntent) and comes back after.
 */
public final class FlashSeatsUtil {
    private static final FlashSeatsUtil instance = new FlashSeatsUtil();

    private FlashSeatsUtil() {
    }

    public static FlashSeatsUtil GetInstance() {
        return instance;
    }

    /** The school's FlashSeats configuration only names the option (its title); the SDK reads the rest from Settings. */
    public void launchActivity(Activity activity, Application application, FlashSeatsConfiguration configuration) {
        Settings.getInstance().setContext(application);
        activity.startActivity(new Intent(activity, MyEventsActivity.class));
    }
}
