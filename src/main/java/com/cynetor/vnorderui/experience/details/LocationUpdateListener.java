/*
 * Receives location fixes for a LocationHelper and decides when its in-bounds search ends. Each
 * fix from a provider in the helper's measurement map raises that provider's count. A fix within
 * the target distance of the target location reports true; a provider reaching its minimum count
 * without success reports false. Either outcome calls stopLocationUpdates, which clears the map,
 * drops the listener and removes updates.
 */
package com.cynetor.vnorderui.experience.details;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

public final class LocationUpdateListener implements LocationListener {
    final LocationHelper helper;

    @Override // android.location.LocationListener
    public void onLocationChanged(Location location) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(location, "location");
        String provider = location.getProvider();
        // A provider with no map entry falls through to throwNpe below, so only providers
        // registered by startLocationUpdates are expected here.
        LocationHelper.MeasurementData measurementData = LocationHelper.getProviderMeasurementMap(this.helper).get(provider);
        if (measurementData != null) {
            measurementData.setCount(measurementData.getCount() + 1);
            StringBuilder sb = new StringBuilder();
            sb.append(provider);
            sb.append(" : [");
            sb.append(location.getLatitude());
            sb.append(", ");
            sb.append(location.getLongitude());
            sb.append("]");
            Log.d("LocationHelper", sb.toString());
            // Bounds are checked before the count, so an in-bounds last fix still reports true;
            // with numMeasurements 3, gps allows 3 fixes and network 6.
            if (this.helper.isLocationInBounds(location, LocationHelper.getTargetLocation(this.helper), LocationHelper.getTargetDistanceInMeters(this.helper))) {
                kotlin.jvm.functions.Function1 listener = LocationHelper.getListener(this.helper);
                if (listener != null) {
                    listener.invoke(true);
                }
                // The listener is invoked before this call, because stopLocationUpdates sets it to
                // null.
                this.helper.stopLocationUpdates();
                return;
            }
            // Each provider ends the search on its own limit: e.g. the third out-of-bounds gps fix
            // makes count 3 and reports false.
            if (measurementData.getCount() == measurementData.getMinMeasurements()) {
                kotlin.jvm.functions.Function1 listener2 = LocationHelper.getListener(this.helper);
                if (listener2 != null) {
                    listener2.invoke(false);
                }
                this.helper.stopLocationUpdates();
                return;
            }
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }

    @Override // android.location.LocationListener
    public void onProviderDisabled(String provider) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(provider, "provider");
        // Any provider being disabled, tracked or not, triggers the helper's onProviderDisabled
        // callback.
        LocationHelper.getOnProviderDisabled(this.helper).invoke();
    }

    @Override // android.location.LocationListener
    public void onProviderEnabled(String provider) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(provider, "provider");
    }

    @Override // android.location.LocationListener
    public void onStatusChanged(String provider, int status, Bundle extras) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(provider, "provider");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(extras, "extras");
    }

    LocationUpdateListener(LocationHelper locationHelper) {
        this.helper = locationHelper;
    }
}
