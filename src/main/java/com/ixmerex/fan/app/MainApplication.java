package com.ixmerex.fan.app;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.enums.Environment;
import com.belrelia.sdk.core.exceptions.ErrorExceptionHandler;
import com.belrelia.sdk.core.managers.AXSIdentityManager;
import com.cynetor.vncore.CyneTor;
import com.cynetor.vnpayment.PaymentState;
import com.cynetor.vnpayment.braintree.ui.BraintreePaymentProcessableFragment;
import com.flurry.android.FlurryAgent;
import com.ixmerex.fan.app.dagger.AppComponent;
import com.ixmerex.fan.app.dagger.AppModule;
import com.ixmerex.fan.app.dagger.DaggerAppComponent;
import com.ixmerex.fan.app.dagger.TicketMasterModule;
import com.ixmerex.fan.app.service.ContextEngine;
import com.ixmerex.fan.model.realm.CyneTorApi;
import com.ixmerex.fan.model.realm.Place;
import com.ixmerex.fan.app.widget.PushNotificationHandler;
import com.onesignal.OneSignal;

import io.realm.Realm;
import kotlin.Unit;

/**
 * The app's Application, named in the manifest: starts the store, the component behind
 * component(), analytics, the push SDK (with PushNotificationHandler), and the location updates and geofencing that check-in and in-arena
 * content use.
 */
public class MainApplication extends Application implements LocationListener {
    private static AppComponent component;
    private static boolean isCyneTorInitilized = false;

    private volatile boolean cyneTorStarting = false;
    private boolean locationUpdates = false;
    private boolean geofencing = false;

    public static AppComponent component() {
        return component;
    }

    /**
     * True once the ordering SDK has started.
     */
    public static boolean isIsCyneTorInitilized() {
        return isCyneTorInitilized;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        App.init(this);
        component = DaggerAppComponent.builder().appModule(new AppModule(this))
                .ticketMasterModule(new TicketMasterModule(this)).build();
        new FlurryAgent.Builder().withLogEnabled(false).build(this, getString(R.string.flurry_api_key));
        Settings.getInstance().setContext(this); // the ticketing SDK: its context, environment and client id
        Settings.getInstance().setApiEnvironment(Environment.PRODUCTION);
        Settings.getInstance().setClientId(getString(R.string.belrelia_client_id));
        Thread.setDefaultUncaughtExceptionHandler(new ErrorExceptionHandler()); // sends the reports queued by a crash
        AXSIdentityManager.getInstance().initialize(new Callback() {
            @Override
            public void onFailure(Exception exception) {
                Log.w("MainApplication", "ticketing SDK identity: " + exception.getMessage());
            }

            @Override
            public void onSuccess(Object data) {
            }
        });
        OneSignal.startInit(this).setNotificationReceivedHandler(new PushNotificationHandler(this)).init();
        CyneTor.INSTANCE.setTicketingInterface(new TicketingSignIn(this)); // the ordering SDK's ticketing sign-in
        initializeCyneTor();
    }

    /**
     * Starts the ordering SDK with the key, secret and configuration of the stored CyneTorApi
     * record; without the record (before the first backend sync), or while a start is under way
     * or done, it does nothing.
     */
    public void initializeCyneTor() {
        CyneTorApi api = App.dataService().fetchCyneTorApi();
        // one start at a time: a start that failed may be tried again
        if (api == null || cyneTorStarting) {
            return;
        }
        cyneTorStarting = true;
        CyneTor.INSTANCE.initialize(api.getAndroidKey(), api.getAndroidSecret(), this, null, api.getJsonConfiguration(),
                () -> {
                    PaymentState.INSTANCE.setPaymentProcessableFragment(new BraintreePaymentProcessableFragment());
                    isCyneTorInitilized = true;
                    return Unit.INSTANCE;
                },
                error -> {
                    cyneTorStarting = false;
                    Log.e("MainApplication", "The ordering SDK did not start", error);
                    return Unit.INSTANCE;
                });
    }

    public void startLocationUpdates() {
        if (locationUpdates || checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        for (String provider : manager.getProviders(true)) {
            manager.requestLocationUpdates(provider, 10000, 10, this, Looper.getMainLooper());
        }
        locationUpdates = true;
    }

    public void stopLocationUpdates() {
        if (locationUpdates) {
            ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(this);
            locationUpdates = false;
        }
    }

    public void startGeofencing() {
        geofencing = true;
    }

    public void stopGeofencing() {
        geofencing = false;
        App.getInArenaIds().clear();
    }

    /**
     * While geofencing, each location says which arenas' geofences hold the user.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (!geofencing) {
            return;
        }
        App.getInArenaIds().clear();
        for (Place arena : App.dataService().fetchArenas()) {
            float[] distance = new float[1];
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), arena.getLatitude(), arena.getLongitude(), distance);
            if (distance[0] <= arena.getRadius()) {
                App.getInArenaIds().add(arena.getId());
            }
        }
        ContextEngine.setInGeofence(!App.getInArenaIds().isEmpty(), location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
