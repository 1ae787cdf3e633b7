package com.selrodor.live.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 \u00102\u00020\u0001:\u0002\u000f\u0010B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0006\u0010\t\u001a\u00020\nJ\b\u0010\u000b\u001a\u0004\u0018\u00010\fJ\u000e\u0010\r\u001a\u00020\n2\u0006\u0010\u000e\u001a\u00020\fR\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0011"}, d2 = {"Lcom/selrodor/live/repository/CUETriggerRepository;", "", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "gson", "Lcom/google/gson/Gson;", "storage", "Landroid/content/SharedPreferences;", "clear", "", "getTrigger", "Lcom/selrodor/live/repository/CUETriggerRepository$CUETriggerSource;", "save", "trigger", "CUETriggerSource", "Companion", "library_cueLiveRelease"}, mv = {1, 1, 16})
public final class CUETriggerRepository {
    private final com.google.gson.Gson gson;
    private final android.content.SharedPreferences storage;
    private static final java.lang.String RESTORE_TRIGGER_PREFERENCE_NAME = "restore-trigger";
    private static final java.lang.String RESTORE_TRIGGER_KEY = "trigger";
    
    static {
        new Companion(null);
    }
    
    public final void save(@org.jetbrains.annotations.NotNull()
    com.selrodor.live.repository.CUETriggerRepository.CUETriggerSource trigger) {
        storage.edit().putString(RESTORE_TRIGGER_KEY, gson.toJson(trigger)).apply();
    }
    
    @org.jetbrains.annotations.Nullable()
    public final com.selrodor.live.repository.CUETriggerRepository.CUETriggerSource getTrigger() {
        String json = storage.getString(RESTORE_TRIGGER_KEY, null);
        return json != null ? gson.fromJson(json, CUETriggerSource.class) : null;
    }
    
    public final void clear() {
        storage.edit().remove(RESTORE_TRIGGER_KEY).apply();
    }
    
    public CUETriggerRepository(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        super();
        gson = new Gson();
        SharedPreferences preferences = context.getSharedPreferences(RESTORE_TRIGGER_PREFERENCE_NAME, Context.MODE_PRIVATE);
        storage = preferences;
    }
    
    public static final class CUETriggerSource {
        private final int mode;
        @org.jetbrains.annotations.NotNull()
        private final java.lang.String tone;
        private final long detectionLatency;
        private final long timestamp;
        
        public final int getMode() {
            return mode;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getTone() {
            return tone;
        }
        
        public final long getDetectionLatency() {
            return detectionLatency;
        }
        
        public final long getTimestamp() {
            return timestamp;
        }
        
        public CUETriggerSource(int mode, @org.jetbrains.annotations.NotNull()
        java.lang.String tone, long detectionLatency, long timestamp) {
            super();
            this.mode = mode;
            this.tone = tone;
            this.detectionLatency = detectionLatency;
            this.timestamp = timestamp;
        }
        
        @java.lang.Override()
        public boolean equals(@org.jetbrains.annotations.Nullable()
        java.lang.Object other) {
            if (this != other) {
                if (other instanceof CUETriggerSource) {
                    CUETriggerSource that = (CUETriggerSource) other;
                    if (mode == that.mode
                            && (tone == null ? that.tone == null : tone.equals(that.tone))
                            && detectionLatency == that.detectionLatency
                            && timestamp == that.timestamp) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
        
        @java.lang.Override()
        public int hashCode() {
            int result = mode * 31;
            result = (result + (tone != null ? tone.hashCode() : 0)) * 31;
            result = (result + (int) (detectionLatency ^ detectionLatency >>> 32)) * 31;
            return result + (int) (timestamp ^ timestamp >>> 32);
        }
        
        @java.lang.Override()
        public java.lang.String toString() {
            return "CUETriggerSource(mode=" + mode + ", tone=" + tone + ", detectionLatency=" + detectionLatency + ", timestamp=" + timestamp + ")";
        }
    }
    
    private static final class Companion {
        
        private Companion() {
            super();
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
