package com.belrelia.sdk.core.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.belrelia.sdk.core.Settings;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The host app's package info, or null if it can't be read. */
    public static PackageInfo getPackageInfo() {
        Context context = Settings.getInstance().getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The mobile network's name ("" without one). */
    public static String getNetworkCarrier() {
        TelephonyManager tm = (TelephonyManager) Settings.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null ? tm.getNetworkOperatorName() : "";
    }
}
