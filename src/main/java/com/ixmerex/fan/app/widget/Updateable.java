package com.ixmerex.fan.app.widget;

import android.content.BroadcastReceiver;

/**
 * A screen that reloads on the data-update broadcast through this receiver.
 */
public interface Updateable {
    BroadcastReceiver getUpdateReceiver();
}
