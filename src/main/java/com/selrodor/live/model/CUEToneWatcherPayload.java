package com.selrodor.live.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** What the tone watcher publishes: the trigger heard, by which device, and when (ms since epoch). */
public final class CUEToneWatcherPayload {
    private final String trigger;
    private final String deviceId;
    private final long timestamp;

    public CUEToneWatcherPayload(String trigger, String deviceId, long timestamp) {
        this.trigger = trigger;
        this.deviceId = deviceId;
        this.timestamp = timestamp;
    }

    /** Default-argument constructor: bit 4 of the mask means the timestamp was omitted, so it is now. */
    public CUEToneWatcherPayload(String trigger, String deviceId, long timestamp, int mask, DefaultConstructorMarker marker) {
        this(trigger, deviceId, (mask & 4) != 0 ? System.currentTimeMillis() : timestamp);
    }
}
