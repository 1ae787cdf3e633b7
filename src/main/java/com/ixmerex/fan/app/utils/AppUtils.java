package com.ixmerex.fan.app.utils;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Facts about the app's process.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** True while the app's process is in the foreground (one of its screens is shown). */
    public static boolean appInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager.getRunningAppProcesses() == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
