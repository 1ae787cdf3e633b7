/*
 * Builds this device's description once per process and keeps it in memory. The id comes from the
 * Settings shared preferences; on a first run with no stored id, a random UUID is made and saved
 * there, so later runs reuse it. The other fields come from the build constants and the package
 * info, whose version name may be null.
 */
package com.belrelia.sdk.core.managers;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.models.Device;
import com.belrelia.sdk.core.utils.DeviceUtils;

import java.util.UUID;

/** This device as the identity server knows it; its id is made once and kept. */
public final class DeviceManager {
    private static final String DEVICE_ID_KEY = "device_id";
    private static final DeviceManager instance = new DeviceManager();

    /**
     * Filled on the first getCurrentDevice call; synchronized access keeps two threads from making
     * two different ids.
     */
    private Device currentDevice;

    private DeviceManager() {
    }

    public static DeviceManager getInstance() {
        return instance;
    }

    public synchronized Device getCurrentDevice() {
        if (currentDevice == null) {
            SharedPreferences prefs = Settings.getInstance().getSharedPreferences();
            String id = prefs.getString(DEVICE_ID_KEY, null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString(DEVICE_ID_KEY, id).apply();
            }
            PackageInfo info = DeviceUtils.getPackageInfo();
            currentDevice = new Device(id, "android", Build.MANUFACTURER + " " + Build.MODEL,
                    "Android " + Build.VERSION.RELEASE, info != null ? info.versionName : null);
        }
        return currentDevice;
    }
}
