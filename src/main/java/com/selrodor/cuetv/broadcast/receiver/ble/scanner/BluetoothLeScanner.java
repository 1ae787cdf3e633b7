/*
 * Wraps the platform LE scanner. The companion's create checks for an adapter, and start begins a
 * low-latency scan with no filters. Each result's device, RSSI and scan record then go to the
 * listener until stop.
 */
package com.selrodor.cuetv.broadcast.receiver.ble.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import java.util.Collections;

/** Scans for BLE advertisements with the system's LE scanner and hands each one to the listener. */
public final class BluetoothLeScanner {
    public static final Companion Companion = new Companion();

    private final BluetoothAdapter adapter;
    private final CUEScanResultListener listener;
    /**
     * The callback is kept as a field because stopScan must receive the same callback object that
     * startScan got.
     */
    private final ScanCallback callback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            listener.onDeviceFound(result.getDevice(), result.getRssi(), result.getScanRecord());
        }
    };
    private android.bluetooth.le.BluetoothLeScanner scanner;

    private BluetoothLeScanner(BluetoothAdapter adapter, CUEScanResultListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    public void start() {
        // The platform scanner is fetched at each start; it is null when Bluetooth is off, and
        // start then does nothing.
        scanner = adapter.getBluetoothLeScanner();
        if (scanner != null) {
            ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
            // An empty filter list reports every advertisement nearby, not only those of one
            // service.
            scanner.startScan(Collections.emptyList(), settings, callback);
        }
    }

    public void stop() {
        if (scanner != null) {
            scanner.stopScan(callback);
            // Clearing it makes a second stop a no-op.
            scanner = null;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /** A scanner on the device's Bluetooth adapter, or null when the device has none. */
        public BluetoothLeScanner create(Context context, CUEScanResultListener listener) {
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
            // Without an adapter there is nothing to scan, so callers must handle null.
            return adapter != null ? new BluetoothLeScanner(adapter, listener) : null;
        }
    }
}
