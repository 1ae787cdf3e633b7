package com.selrodor.cuetv.broadcast.receiver.ble;

import android.content.Context;

import com.selrodor.cuetv.broadcast.receiver.CUEBroadcastClient;
import com.selrodor.cuetv.broadcast.receiver.ble.scanner.BluetoothLeScanner;
import com.selrodor.cuetv.broadcast.utils.ble.BluetoothStateListener;
import com.selrodor.cuetv.broadcast.utils.ble.CUEBleUtils;

import kotlin.Metadata;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0A\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0011\n\u0002\b\u0005*\u0001\n\b\0\u0018\0 \u00192\u00020\u0001:\u0001\u0019B\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\b\u0010\u0012\u001a\u00020\u0013H\u0016J\u0013\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u00050\u0015H\u0016\u00a2\u0006\u0002\u0010\u0016J\b\u0010\u0017\u001a\u00020\u0013H\u0016J\b\u0010\u0018\u001a\u00020\u0013H\u0016R\u0010\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u000bR\u0010\u0010\f\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0006\u001a\u00020\u0007X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u000fR\u000e\u0010\u0010\u001a\u00020\u0011X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u001a", d2 = {"Lcom/selrodor/cuetv/broadcast/receiver/ble/CUEBleBroadcastClientImpl;",
        "Lcom/selrodor/cuetv/broadcast/receiver/CUEBroadcastClient;", "context", "Landroid/content/Context;", "uuid",
        "", "listener", "Lcom/selrodor/cuetv/broadcast/receiver/CUEBroadcastClient$OnCueTriggerListener;",
        "(Landroid/content/Context;Ljava/lang/String;Lcom/selrodor/cuetv/broadcast/receiver/CUEBroadcastClient$OnCueTriggerListener;)V",
        "bluetoothListener", "com/selrodor/cuetv/broadcast/receiver/ble/CUEBleBroadcastClientImpl$bluetoothListener$1",
        "Lcom/selrodor/cuetv/broadcast/receiver/ble/CUEBleBroadcastClientImpl$bluetoothListener$1;", "bluetoothScanner",
        "Lcom/selrodor/cuetv/broadcast/receiver/ble/scanner/BluetoothLeScanner;", "getListener",
        "()Lcom/selrodor/cuetv/broadcast/receiver/CUEBroadcastClient$OnCueTriggerListener;", "triggerListener",
        "Lcom/selrodor/cuetv/broadcast/receiver/ble/CUEBleTriggerListener;", "release", "", "requiredPermissions", "",
        "()[Ljava/lang/String;", "start", "stop", "Companion", "receiver_release"}, mv = {1, 1, 15})
public final class CUEBleBroadcastClientImpl implements CUEBroadcastClient {
    static {
        new Companion(null);
    }
    private static final String[] PERMISSIONS = {"android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN", "android.permission.ACCESS_COARSE_LOCATION"};
    private final BluetoothStateListener bluetoothListener;
    private BluetoothLeScanner bluetoothScanner;
    private final CUEBroadcastClient.OnCueTriggerListener listener;
    private final CUEBleTriggerListener triggerListener;

    public CUEBleBroadcastClientImpl(final Context context, String uuid, CUEBroadcastClient.OnCueTriggerListener listener) {
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(uuid, "uuid");
        Intrinsics.checkNotNull(listener, "listener");
        this.listener = listener;
        this.triggerListener = new CUEBleTriggerListener(uuid, getListener());
        this.bluetoothListener = new BluetoothStateListener(context) {
            // Creates and starts the scanner once Bluetooth is on; drops it when Bluetooth goes off.
            @Override // com.selrodor.cuetv.broadcast.utils.ble.BluetoothStateListener
            public void isEnabled(boolean isBluetoothEnabled) {
                if (isBluetoothEnabled) {
                    if (CUEBleBroadcastClientImpl.this.bluetoothScanner == null) {
                        CUEBleBroadcastClientImpl client = CUEBleBroadcastClientImpl.this;
                        BluetoothLeScanner.Companion companion = BluetoothLeScanner.Companion;
                        Context scannerContext = context;
                        CUEBleTriggerListener triggerListener = client.triggerListener;
                        client.bluetoothScanner = companion.create(scannerContext, triggerListener);
                        BluetoothLeScanner bluetoothLeScanner = CUEBleBroadcastClientImpl.this.bluetoothScanner;
                        if (bluetoothLeScanner != null) {
                            bluetoothLeScanner.start();
                        }
                    }
                } else {
                    CUEBleBroadcastClientImpl.this.bluetoothScanner = null;
                }
            }
        };
    }

    @Override // com.selrodor.cuetv.broadcast.receiver.CUEBroadcastClient
    public CUEBroadcastClient.OnCueTriggerListener getListener() {
        return this.listener;
    }

    @Override // com.selrodor.cuetv.broadcast.receiver.CUEBroadcastClient
    public void release() {
        stop();
    }

    @Override // com.selrodor.cuetv.broadcast.receiver.CUEBroadcastClient
    public String[] requiredPermissions() {
        return PERMISSIONS;
    }

    @Override // com.selrodor.cuetv.broadcast.receiver.CUEBroadcastClient
    public void start() {
        CUEBleUtils.INSTANCE.enableBluetooth();
        this.bluetoothListener.start();
    }

    @Override // com.selrodor.cuetv.broadcast.receiver.CUEBroadcastClient
    public void stop() {
        BluetoothLeScanner bluetoothLeScanner = this.bluetoothScanner;
        if (bluetoothLeScanner != null) {
            bluetoothLeScanner.stop();
        }
        this.bluetoothScanner = null;
        this.bluetoothListener.stop();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker risingMarker) {
            this();
        }
    }
}
