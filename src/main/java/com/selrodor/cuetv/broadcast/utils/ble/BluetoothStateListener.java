/*
 * Reports the Bluetooth on/off state to the subclass's isEnabled, once right after start and then
 * for each change broadcast until stop.
 */
package com.selrodor.cuetv.broadcast.utils.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Tells whether Bluetooth is on when started and each time it turns on or off until stopped. */
public abstract class BluetoothStateListener {
    private final Context context;
    private boolean registered;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            // Only the final ON and OFF states are reported; turning on, turning off and a missing
            // extra (ERROR) are ignored.
            if (state == BluetoothAdapter.STATE_ON) {
                isEnabled(true);
            } else if (state == BluetoothAdapter.STATE_OFF) {
                isEnabled(false);
            }
        }
    };

    public BluetoothStateListener(Context context) {
        this.context = context.getApplicationContext();
    }

    public abstract void isEnabled(boolean isBluetoothEnabled);

    public void start() {
        // The flag keeps start from registering twice and keeps stop from unregistering a receiver
        // that is not registered, which would throw.
        if (!registered) {
            context.registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            registered = true;
        }
        // This runs on every start, so a second start reports the current state again.
        isEnabled(CUEBleUtils.INSTANCE.isEnabled());
    }

    public void stop() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }
}
