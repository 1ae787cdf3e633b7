package com.zenritor.android.modules;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.zenritor.android.activities.ExperienceWebViewActivity;

/** The device's last known position for a door page; asks for the permission when it is missing. */
public class LocationModule {
    private final Context context;

    public LocationModule(Context context) {
        this.context = context;
    }

    /** The newest of the GPS and network fixes, or null (no permission, or no fix yet). */
    public Location getLocation() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (context instanceof ExperienceWebViewActivity) {
                ((ExperienceWebViewActivity) context).requestLocationPermission();
            }
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                best = fix;
            }
        }
        return best;
    }
}
