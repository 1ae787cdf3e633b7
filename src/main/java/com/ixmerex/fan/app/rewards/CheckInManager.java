package com.ixmerex.fan.app.rewards;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.ixmerex.fan.app.model.EventViewModel;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.Act;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.Place;

/**
 * When and where an event's check-in counts. The window opens an hour before the start and
 * closes at the end (or four hours after the start when there is no end); in the hour before it
 * opens a countdown runs. The geofence is the rewardable place's radius around its position.
 */
public class CheckInManager {
    public static final int BEFORE = 0;
    public static final int COUNTDOWN = 1;
    public static final int AFTER = 2;
    public static final int IN_WINDOW = 3;
    private static final long HOUR_MS = 60 * 60 * 1000L;

    private static CheckInManager instance;
    private final LocationManager locationManager;

    private CheckInManager(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized CheckInManager getInstance(Context context) {
        if (instance == null) {
            instance = new CheckInManager(context);
        }
        return instance;
    }

    private static long opens(Event event) {
        return ModelUtil.epochToMillis(event.getEpoch()) - HOUR_MS;
    }

    private static long closes(Event event) {
        return event.getEndEpoch() > 0 ? ModelUtil.epochToMillis(event.getEndEpoch()) : ModelUtil.epochToMillis(event.getEpoch()) + 4 * HOUR_MS;
    }

    /** BEFORE, COUNTDOWN (the hour before the window), IN_WINDOW or AFTER. */
    public int getTimeWindowState(Event event) {
        long now = System.currentTimeMillis();
        if (now >= closes(event)) {
            return AFTER;
        }
        if (now >= opens(event)) {
            return IN_WINDOW;
        }
        return now >= opens(event) - HOUR_MS ? COUNTDOWN : BEFORE;
    }

    public boolean isInTimeWindow(Event event) {
        return getTimeWindowState(event) == IN_WINDOW;
    }

    /** Whole minutes until the window opens. */
    public long getCountDownTimeRemaining(Event event) {
        return Math.max(0, (opens(event) - System.currentTimeMillis()) / 60000);
    }

    public boolean areLocationServicesOn() {
        return locationManager != null && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** The last known position, or null when there is none or it may not be read. */
    public Location getCurrentLocation() {
        try {
            Location gps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return gps != null ? gps : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | NullPointerException e) {
            return null;
        }
    }

    public boolean isInGeoFence(Event event) {
        Place place = event instanceof Game ? new EventViewModel((Game) event).getRewardableLocation()
                : new EventViewModel((Act) event).getRewardableLocation();
        Location here = getCurrentLocation();
        if (place == null || here == null) {
            return false;
        }
        float[] distance = new float[1];
        Location.distanceBetween(here.getLatitude(), here.getLongitude(), place.getLatitude(), place.getLongitude(), distance);
        return distance[0] <= place.getRadius();
    }
}
