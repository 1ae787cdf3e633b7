package com.cynetor.vnorderui.experience.details;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

@Metadata(d1 = "\0w\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010%\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0006\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\b*\u0001\f\b\0\u0018\u00002\u00020\u0001:\u00015B\u001b\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005\u00a2\u0006\u0002\u0010\u0007J>\u0010\u001b\u001a\u00020\u00062\u0006\u0010\u001c\u001a\u00020\u001d2\u0016\u0010\u001e\u001a\u0012\u0012\u0004\u0012\u00020\t\u0012\u0004\u0012\u00020\u00060\u000fj\u0002`\u00102\u0006\u0010\u001f\u001a\u00020\u00182\u0006\u0010 \u001a\u00020\u00162\u0006\u0010!\u001a\u00020\"J\n\u0010#\u001a\u0004\u0018\u00010\u0018H\u0002J\u000e\u0010$\u001a\u00020\u001d2\u0006\u0010%\u001a\u00020&J\u001e\u0010'\u001a\u00020\t2\u0006\u0010(\u001a\u00020\u00182\u0006\u0010)\u001a\u00020\u00182\u0006\u0010*\u001a\u00020\u0016J\u000e\u0010+\u001a\u00020\t2\u0006\u0010%\u001a\u00020&J\u000e\u0010,\u001a\u00020\u00062\u0006\u0010-\u001a\u00020.J\u000e\u0010/\u001a\u00020\u00062\u0006\u0010-\u001a\u00020.J\u0018\u00100\u001a\u00020\u00062\u0006\u00101\u001a\u00020\u00132\u0006\u00102\u001a\u00020\u001dH\u0003J\u0006\u00103\u001a\u00020\u0006J\u0016\u00104\u001a\u0004\u0018\u00010\u0018*\u00020\u00032\u0006\u00101\u001a\u00020\u0013H\u0003R\u0011\u0010\b\u001a\u00020\t8F\u00a2\u0006\u0006\u001a\u0004\b\b\u0010\nR\u0010\u0010\u000b\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\rR\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\"\u0010\u000e\u001a\u0016\u0012\u0004\u0012\u00020\t\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u000fj\u0004\u0018\u0001`\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\u0011\u001a\u000e\u0012\u0004\u0012\u00020\u0013\u0012\u0004\u0012\u00020\u00140\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0016X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u0018X\u0082.\u00a2\u0006\u0002\n\0R\u0010\u0010\u0019\u001a\u0004\u0018\u00010\u001aX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u00066", d2 = {"Lcom/cynetor/vnorderui/experience/details/LocationHelper;",
        "", "locationManager", "Landroid/location/LocationManager;", "onProviderDisabled", "Lkotlin/Function0;", "",
        "(Landroid/location/LocationManager;Lkotlin/jvm/functions/Function0;)V", "isGpsEnabled", "", "()Z",
        "locationListener", "com/cynetor/vnorderui/experience/details/LocationHelper$locationListener$1",
        "Lcom/cynetor/vnorderui/experience/details/LocationHelper$locationListener$1;", "onLocationResultSuccess",
        "Lkotlin/Function1;", "Lcom/cynetor/vnorderui/experience/details/LocationInBoundsListener;",
        "providerMeasurementMap", "", "", "Lcom/cynetor/vnorderui/experience/details/LocationHelper$MeasurementData;",
        "targetDistanceInMeters", "", "targetLocation", "Landroid/location/Location;", "timeoutJob",
        "Lkotlinx/coroutines/Job;", "findLocationInBounds", "numMeasurements", "", "listener", "location",
        "distanceInMeters", "coroutineScope", "Lkotlinx/coroutines/CoroutineScope;", "getLastLocation",
        "getLocationPermissionResult", "context", "Landroid/content/Context;", "isLocationInBounds", "l1", "l2",
        "radius", "isLocationPermissionGranted", "requestLocationEnable", "activity",
        "Landroidx/fragment/app/FragmentActivity;", "requestLocationPermission", "startLocationUpdates", "provider",
        "minMeasurements", "stopLocationUpdates", "safeGetLastKnownLocation", "MeasurementData", "vnorderui_release"}, mv = {1,
        1, 15})
public final class LocationHelper {
    private Location targetLocation;
    private kotlin.jvm.functions.Function1<? super Boolean, Unit> listener;
    private Job timeoutJob;
    private final LocationManager locationManager;
    private final kotlin.jvm.functions.Function0<Unit> onProviderDisabled;
    private double targetDistanceInMeters;
    private volatile Map<String, MeasurementData> providerMeasurementMap;
    private final LocationUpdateListener locationListener;
    private boolean permissionRequested;

    static final class MeasurementData {
        private final int minMeasurements;
        private int count;

        public final int getCount() { return this.count; }

        public final int getMinMeasurements() { return this.minMeasurements; }

        public MeasurementData(int minMeasurements, int count) {
            super();
            this.minMeasurements = minMeasurements;
            this.count = count;
        }

        // Default-argument constructor: bit 2 of the mask leaves count at 0.
        public MeasurementData(int minMeasurements, int count, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this(minMeasurements, (mask & 2) != 0 ? 0 : count);
        }

        public final void setCount(int count) {
            this.count = count;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof MeasurementData) {
                    MeasurementData data = (MeasurementData) other;
                    if (this.minMeasurements == data.minMeasurements && this.count == data.count) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            return Integer.valueOf(this.minMeasurements).hashCode() * 31 + Integer.valueOf(this.count).hashCode();
        }

        @Override
        public String toString() {
            return "MeasurementData(minMeasurements=" + this.minMeasurements + ", count=" + this.count + ")";
        }
    }

    public LocationHelper(LocationManager locationManager, kotlin.jvm.functions.Function0<Unit> onProviderDisabled) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(locationManager, "locationManager");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(onProviderDisabled, "onProviderDisabled");
        this.locationManager = locationManager;
        this.onProviderDisabled = onProviderDisabled;
        this.targetDistanceInMeters = 3000.0;
        this.providerMeasurementMap = new LinkedHashMap<>();
        this.locationListener = new LocationUpdateListener(this);
    }

    public static final kotlin.jvm.functions.Function1 getListener(LocationHelper helper) {
        return helper.listener;
    }

    public static final kotlin.jvm.functions.Function0 getOnProviderDisabled(LocationHelper helper) {
        return helper.onProviderDisabled;
    }

    public static final Map<String, MeasurementData> getProviderMeasurementMap(LocationHelper helper) {
        return helper.providerMeasurementMap;
    }

    public static final double getTargetDistanceInMeters(LocationHelper helper) {
        return helper.targetDistanceInMeters;
    }

    public static final Location getTargetLocation(LocationHelper helper) {
        Location target = helper.targetLocation;
        if (target == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("targetLocation");
            throw null;
        }
        return target;
    }

    private final Location getLastLocation() {
        Location location = this.safeGetLastKnownLocation(this.locationManager, "gps");
        location = location != null ? location : this.safeGetLastKnownLocation(this.locationManager, "network");
        location = location != null ? location : this.safeGetLastKnownLocation(this.locationManager, "passive");
        StringBuilder builder = (new StringBuilder()).append("Last known location: ");
        String description;
        if (location != null) {
            description = location.toString();
        } else {
            description = null;
        }

        Log.d("LocationHelper", builder.append(description).toString());
        return location;
    }

    public final boolean isGpsEnabled() {
        return this.locationManager.isProviderEnabled("gps");
    }

    public final synchronized void stopLocationUpdates() {
        this.providerMeasurementMap.clear();
        this.listener = null;
        this.locationManager.removeUpdates(this.locationListener);
        Job job = this.timeoutJob;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }

    }

    public final void findLocationInBounds(int numMeasurements, kotlin.jvm.functions.Function1<? super Boolean, Unit> listener, Location location, double distanceInMeters, CoroutineScope coroutineScope) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(listener, "listener");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(location, "location");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(coroutineScope, "coroutineScope");
        this.stopLocationUpdates();
        this.listener = listener;
        this.targetLocation = location;
        this.targetDistanceInMeters = distanceInMeters;
        Location lastLocation = this.getLastLocation();
        boolean inBounds;
        if (lastLocation != null) {
            Location target = this.targetLocation;
            if (target == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("targetLocation");
                throw null;
            }
            inBounds = this.isLocationInBounds(lastLocation, target, distanceInMeters);
        } else {
            inBounds = false;
        }

        if (inBounds) {
            Log.i("LocationHelper", "Cached measurement was in bounds");
            listener.invoke(true);
        } else {
            this.startLocationUpdates("gps", numMeasurements);
            this.startLocationUpdates("network", numMeasurements * 2);
            this.timeoutJob = kotlinx.coroutines.BuildersKt.async(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LocationBoundsContinuation(this, null));
        }

    }

    public final void requestLocationPermission(FragmentActivity activity) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "activity");
        if (!this.permissionRequested || ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION")) {
            this.permissionRequested = true;
            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"},
                    34787
            );
        } else {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setFlags(268435456);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        }

    }

    public final void requestLocationEnable(FragmentActivity activity) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "activity");
        activity.startActivity((new Intent("android.settings.LOCATION_SOURCE_SETTINGS")).setFlags(268435456));
    }

    public final boolean isLocationPermissionGranted(Context context) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        if (this.getLocationPermissionResult(context) == 0) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean isLocationInBounds(Location l1, Location l2, double radius) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(l1, "l1");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(l2, "l2");
        return l1.distanceTo(l2) <= radius;
    }

    public final int getLocationPermissionResult(Context context) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        return PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION");
    }

    private final void startLocationUpdates(String provider, int minMeasurements) {
        if (this.locationManager.isProviderEnabled(provider)) {
            this.providerMeasurementMap.put(provider, new MeasurementData(minMeasurements, 0, 2, null));
            this.locationManager.requestLocationUpdates(provider, 0L, 0.0F, this.locationListener);
        }

    }

    private final Location safeGetLastKnownLocation(LocationManager manager, String provider) {
        Location province_location = null;

        try {
            if (manager.isProviderEnabled(provider)) {
                province_location = manager.getLastKnownLocation(provider);
            }
        } catch (Exception e) {
            Log.e("LocationHelper", "Failed to get last known location", e);
        }

        return province_location;
    }
}
