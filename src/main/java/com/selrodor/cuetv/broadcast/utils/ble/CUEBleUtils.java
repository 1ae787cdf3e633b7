package com.selrodor.cuetv.broadcast.utils.ble;

import android.bluetooth.BluetoothAdapter;

/** The device's Bluetooth adapter state. */
public final class CUEBleUtils {
    public static final CUEBleUtils INSTANCE = new CUEBleUtils();

    private CUEBleUtils() {
    }

    /** Turns Bluetooth on when the device has it and it is off. */
    @SuppressWarnings("deprecation")
    public void enableBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && !adapter.isEnabled()) {
            adapter.enable();
        }
    }

    public boolean isEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
