package com.selrodor.cuetv.broadcast.receiver.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.os.ParcelUuid;
import android.util.Log;

import androidx.annotation.Keep;

import com.selrodor.cuetv.broadcast.receiver.CUEBroadcastClient;
import com.selrodor.cuetv.broadcast.receiver.ble.scanner.CUEScanResultListener;
import com.selrodor.cuetv.broadcast.utils.CUEBroadcastUtils;

import java.util.Arrays;
import java.util.Map;

import kotlin.Metadata;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\b\u0017\u0018\0 \u00152\u00020\u0001:\u0001\u0015B\u0019\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0006J\"\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u00102\b\u0010\u0011\u001a\u0004\u0018\u00010\u0012H\u0016J\u0010\u0010\u0013\u001a\u00020\f2\u0006\u0010\u0014\u001a\u00020\u0003H\u0014R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\u0003X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0016\u0010\b\u001a\n \n*\u0004\u0018\u00010\t0\tX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0016", d2 = {"Lcom/selrodor/cuetv/broadcast/receiver/ble/CUEBleTriggerListener;",
        "Lcom/selrodor/cuetv/broadcast/receiver/ble/scanner/CUEScanResultListener;", "uuid", "", "listener",
        "Lcom/selrodor/cuetv/broadcast/receiver/CUEBroadcastClient$OnCueTriggerListener;",
        "(Ljava/lang/String;Lcom/selrodor/cuetv/broadcast/receiver/CUEBroadcastClient$OnCueTriggerListener;)V",
        "lastTrigger", "serviceUuid", "Landroid/os/ParcelUuid;", "kotlin.jvm.PlatformType", "onDeviceFound", "",
        "device", "Landroid/bluetooth/BluetoothDevice;", "rssi", "", "scanResult", "Landroid/bluetooth/le/ScanRecord;",
        "onTriggerFound", "trigger", "Companion", "receiver_release"}, mv = {1, 1, 15})
@Keep
public class CUEBleTriggerListener implements CUEScanResultListener {
    private static final boolean DEBUG = false;
    public static final Companion Companion = new Companion(null);
    private static final String TAG = CUEBleTriggerListener.class.getSimpleName();
    private String lastTrigger;
    private final CUEBroadcastClient.OnCueTriggerListener listener;
    private final ParcelUuid serviceUuid;

    public CUEBleTriggerListener(String uuid, CUEBroadcastClient.OnCueTriggerListener onCueTriggerListener) {
        Intrinsics.checkNotNull(uuid, "uuid");
        this.listener = onCueTriggerListener;
        this.serviceUuid = ParcelUuid.fromString(uuid);
    }

    // Default-argument constructor: bit 2 of the mask means the listener was omitted.
    public CUEBleTriggerListener(String uuid, CUEBroadcastClient.OnCueTriggerListener onCueTriggerListener, int i, DefaultConstructorMarker risingMarker) {
        this(uuid, (i & 2) != 0 ? null : onCueTriggerListener);
    }

    @Override // com.selrodor.cuetv.broadcast.receiver.ble.scanner.CUEScanResultListener
    public void onDeviceFound(BluetoothDevice device, int rssi, ScanRecord scanResult) {
        Intrinsics.checkNotNull(device, "device");
        if (scanResult == null) {
            return;
        }
        Map<ParcelUuid, byte[]> serviceData = scanResult.getServiceData();
        if (serviceData == null) {
            return;
        }
        String tag = TAG;
        if (DEBUG) {
            StringBuilder sb = new StringBuilder();
            sb.append(device.getName());
            sb.append(' ');
            sb.append(device.getAddress());
            sb.append(' ');
            sb.append(rssi);
            Log.d(tag, sb.toString());
            for (Map.Entry<ParcelUuid, byte[]> entry : serviceData.entrySet()) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(entry.getKey());
                sb2.append(' ');
                sb2.append(Arrays.toString(entry.getValue()));
                Log.d(tag, sb2.toString());
            }
        }
        byte[] data = serviceData.get(this.serviceUuid);
        String parseMessage = data != null ? CUEBroadcastUtils.INSTANCE.parseMessage(data) : null;
        if (parseMessage != null) {
            onTriggerFound(parseMessage);
        }
    }

    // Only reports a trigger when it differs from the last one reported.
    protected void onTriggerFound(String trigger) {
        Intrinsics.checkNotNull(trigger, "trigger");
        if (!Intrinsics.areEqual(this.lastTrigger, trigger)) {
            CUEBroadcastClient.OnCueTriggerListener onCueTriggerListener = this.listener;
            if (onCueTriggerListener != null) {
                onCueTriggerListener.onCueTriggerHeard(trigger);
            }
            this.lastTrigger = trigger;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker risingMarker) {
            this();
        }
    }
}
