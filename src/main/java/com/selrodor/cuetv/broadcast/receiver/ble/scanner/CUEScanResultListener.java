package com.selrodor.cuetv.broadcast.receiver.ble.scanner;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;

/** Told of each advertisement the scanner sees. */
public interface CUEScanResultListener {
    void onDeviceFound(BluetoothDevice device, int rssi, ScanRecord scanRecord);
}
