package com.ixmerex.fan.app.service;

import android.content.Context;

/**
 * The app's debug trace: what it received and why it acted, in the debug log.
 */
public final class FanXDebugger {
    private FanXDebugger() {
    }

    public static void log(Context context, String message) {
        timber.log.Timber.tag("FanXDebugger").d(message);
    }
}
