package com.selrodor.live.model;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata(d1 = {"\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\t\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\b\u0018\u00002\u00020\u0001B\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bR\u0011\u0010\t\u001a\u00020\u00038F\u00a2\u0006\u0006\u001a\u0004\b\n\u0010\u000bR\u0010\u0010\u0004\u001a\u00020\u00058\u0002X\u0083\u0004\u00a2\u0006\u0002\n\0R\u0016\u0010\u0002\u001a\u00020\u00038\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\u000bR\u0016\u0010\u0006\u001a\u00020\u00078\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000e\u00a8\u0006\u000f"}, d2 = {"Lcom/selrodor/live/model/CueMqttPayload;", "", "timestamp", "", "delaySec", "", "trigger", "", "(JILjava/lang/String;)V", "delay", "getDelay", "()J", "getTimestamp", "getTrigger", "()Ljava/lang/String;", "library_cueLiveRelease"}, mv = {1, 1, 16})
public final class CueMqttPayload {
    @SerializedName(value = "date")
    private final long timestamp;
    @SerializedName(value = "delay_s")
    private final int delaySec;
    @SerializedName(value = "trigger")
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String trigger;
    
    public final long getDelay() {
        return delaySec * 1000;
    }
    
    public final long getTimestamp() {
        return timestamp;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getTrigger() {
        return trigger;
    }
    
    public CueMqttPayload(long timestamp, int delaySec, @org.jetbrains.annotations.NotNull()
    java.lang.String trigger) {
        super();
        this.timestamp = timestamp;
        this.delaySec = delaySec;
        this.trigger = trigger;
    }
}
