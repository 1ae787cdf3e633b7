/*
 * Tests LocationHelper against Robolectric's shadow LocationManager with the GPS provider enabled.
 * findLocationInBounds is given 1 as the number of fixes, a callback that records each answer, a
 * target at 40.0, -75.0, a 3000 m radius and a scope on the main dispatcher. A last known fix
 * inside the radius is answered true at once. A fix outside the radius leads to the next reported
 * fix being measured and answered false. With no fix at all, false comes after 30 seconds of
 * looper time.
 */
package com.cynetor.vnorderui.experience;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.cynetor.vnorderui.experience.details.LocationHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

/** The location-bound rule: in bounds within the radius of the sale's location, out of bounds after 30 s without such a fix. */
@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {

    private static Location at(String provider, double lat, double lng) {
        Location l = new Location(provider);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // Every fix is stamped with the current time.
        l.setTime(System.currentTimeMillis());
        return l;
    }

    /**
     * Answers in the order they arrive; JUnit creates a new instance for each test, so each test
     * starts with an empty list.
     */
    private final List<Boolean> answers = new ArrayList<>();

    private LocationHelper helper(LocationManager manager) {
        // The second constructor argument is a lambda that does nothing and returns Unit.
        return new LocationHelper(manager, () -> Unit.INSTANCE);
    }

    private void find(LocationHelper helper) {
        // The scope uses the main dispatcher, so the helper's coroutines and callbacks run only
        // when the test idles the main looper.
        helper.findLocationInBounds(1, inBounds -> { answers.add(inBounds); return Unit.INSTANCE; },
                at("target", 40.0, -75.0), 3000.0, CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()));
    }

    @Test
    public void aFixWithinTheRadiusIsInBoundsAndOneBeyondItIsNot() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager shadow = Shadows.shadowOf(manager);
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // 0.02 degrees of latitude is about 2.2 km: within 3000 m, from the last known fix
        shadow.setLastKnownLocation(LocationManager.GPS_PROVIDER, at(LocationManager.GPS_PROVIDER, 40.02, -75.0));
        find(helper(manager));
        assertEquals(List.of(true), answers);

        // about 5.5 km away: not in bounds, the device's next fix is measured and (1 fix asked) reported out of bounds
        shadow.setLastKnownLocation(LocationManager.GPS_PROVIDER, at(LocationManager.GPS_PROVIDER, 40.05, -75.0));
        find(helper(manager));
        // simulateLocation hands the fix to the registered listeners; the idle then runs the
        // resulting callback.
        shadow.simulateLocation(at(LocationManager.GPS_PROVIDER, 40.05, -75.0));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(true, false), answers);
    }

    @Test
    public void withoutAFixInBoundsTheCheckTimesOutAfterThirtySecondsAsOutOfBounds() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        find(helper(manager));
        // After 29 seconds of looper time there is no answer yet; two more seconds (31 in all)
        // cross the 30-second limit and produce false.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertEquals(List.of(), answers);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(List.of(false), answers);
    }
}
