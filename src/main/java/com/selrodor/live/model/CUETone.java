package com.selrodor.live.model;

/** A trigger heard: its symbol (or service id), when (ms since epoch) and the detection latency (ms). */
public final class CUETone {
    private final String trigger;
    private final String id;
    private final long timestamp;
    private final long detectionLatency;

    public CUETone(String trigger, String id, long timestamp, long detectionLatency) {
        this.trigger = trigger;
        this.id = id;
        this.timestamp = timestamp;
        this.detectionLatency = detectionLatency;
    }

    public String getTrigger() {
        return trigger;
    }

    public String getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getDetectionLatency() {
        return detectionLatency;
    }
}
