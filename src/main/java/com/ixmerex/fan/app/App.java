package com.ixmerex.fan.app;

import android.content.Context;

import com.ixmerex.fan.app.service.DataService;

import java.util.HashSet;
import java.util.Set;

/**
 * Static access to what the whole app shares: the data service over the store, the app's id, the
 * venue setting and the arenas the user is in now. MainApplication sets it up at launch.
 */
public class App {
    private static Context context;
    private static DataService dataService;
    private static final Set<String> inArenaIds = new HashSet<>();

    static void init(Context applicationContext) {
        context = applicationContext;
        dataService = new DataService();
    }

    public static DataService dataService() {
        return dataService;
    }

    /**
     * The app's package name; also the id of its notification channel.
     */
    public static String appId() {
        return context.getPackageName();
    }

    public static boolean isMultiVenue() {
        return context.getResources().getBoolean(R.bool.multi_venue);
    }

    /**
     * The ids of the arenas whose geofence holds the user's last location.
     */
    public static Set<String> getInArenaIds() {
        return inArenaIds;
    }
}
