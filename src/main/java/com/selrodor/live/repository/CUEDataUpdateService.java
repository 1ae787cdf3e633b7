package com.selrodor.live.repository;

import android.content.Context;
import android.os.Bundle;

import com.selrodor.live.CUEController;
import com.selrodor.live.R;
import com.selrodor.live.utils.TimeUtils;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;

import java.util.Calendar;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\u0018\0 \n2\u00020\u0001:\u0001\nB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u0004\u0018\u00010\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0002J\u0010\u0010\u0007\u001a\u00020\b2\u0006\u0010\u0005\u001a\u00020\u0006H\u0016J\u0010\u0010\t\u001a\u00020\b2\u0006\u0010\u0005\u001a\u00020\u0006H\u0016\u00a8\u0006\u000b"}, d2 = {"Lcom/selrodor/live/repository/CUEDataUpdateService;", "Lcom/firebase/jobdispatcher/JobService;", "()V", "getApiKey", "", "job", "Lcom/firebase/jobdispatcher/JobParameters;", "onStartJob", "", "onStopJob", "Companion", "library_cueLiveRelease"}, mv = {1, 1, 16})
public final class CUEDataUpdateService extends JobService {
    public static final com.selrodor.live.repository.CUEDataUpdateService.Companion companion = new Companion(null);
    
    @org.jetbrains.annotations.Nullable()
    private final java.lang.String getApiKey(JobParameters job) {
        Bundle extras = job.getExtras();
        if (extras != null && extras.containsKey("arg:api_key")) {
            return extras.getString("arg:api_key");
        }
        return getString(R.string.cue_client_api_key);
    }
    
    public CUEDataUpdateService() {
        super();
    }
    
    @java.lang.Override()
    public boolean onStartJob(@org.jetbrains.annotations.NotNull()
    final JobParameters job) {
        CUEController.fetchCueTheme(this, getApiKey(job), new CUEController.ThemeCallback() {
            @java.lang.Override()
            public final void onThemeFetched(java.lang.String theme) {
                CUEDataUpdateService.this.jobFinished(job, false);
                // A job scheduled for a time range schedules the next run of that range
                if ("range".equals(job.getTag())) {
                    Bundle extras = job.getExtras();
                    if (extras == null) {
                        return;
                    }
                    java.lang.String apiKey = extras.getString("arg:api_key");
                    if (apiKey == null) {
                        return;
                    }
                    java.lang.String start = extras.getString("arg:start_time");
                    if (start == null) {
                        return;
                    }
                    java.lang.String end = extras.getString("arg:end_time");
                    if (end == null) {
                        return;
                    }
                    companion.schedule(CUEDataUpdateService.this, apiKey, start, end);
                }
            }
        });
        return true;
    }
    
    @java.lang.Override()
    public boolean onStopJob(@org.jetbrains.annotations.NotNull()
    JobParameters job) {
        return true;
    }
    
    public static final class Companion {
        
        public final void schedule(@org.jetbrains.annotations.NotNull()
        android.content.Context context, @org.jetbrains.annotations.Nullable()
        java.lang.String apiKey, @org.jetbrains.annotations.NotNull()
        java.lang.String start, @org.jetbrains.annotations.NotNull()
        java.lang.String end) {
            FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context.getApplicationContext()));
            dispatcher.cancel("range");
            Pair<Integer, Integer> delays = computeDelaySeconds(start, end);
            Job.Builder builder = dispatcher.newJobBuilder();
            builder.setService(CUEDataUpdateService.class);
            builder.setTag("range");
            builder.setLifetime(2);
            builder.setReplaceCurrent(true);
            Bundle extras = new Bundle(3);
            extras.putString("arg:api_key", apiKey);
            extras.putString("arg:start_time", start);
            extras.putString("arg:end_time", end);
            builder.setExtras(extras);
            builder.setConstraints(new int[]{2});
            builder.setTrigger(Trigger.executionWindow(delays.getFirst().intValue(), delays.getSecond().intValue()));
            builder.setRetryStrategy(RetryStrategy.DEFAULT_LINEAR);
            Job job = builder.build();
            dispatcher.mustSchedule(job);
        }
        
        private final kotlin.Pair<java.lang.Integer, java.lang.Integer> computeDelaySeconds(@org.jetbrains.annotations.NotNull()
        java.lang.String start, @org.jetbrains.annotations.NotNull()
        java.lang.String end) {
            Calendar now = Calendar.getInstance();
            Calendar startTime = TimeUtils.Companion.toCalendar(start);
            Calendar endTime = TimeUtils.Companion.toCalendar(end);
            // A start time already past moves the whole range one day ahead
            if (startTime.before(now)) {
                startTime.set(Calendar.DAY_OF_YEAR, startTime.get(Calendar.DAY_OF_YEAR) + 1);
                endTime.set(Calendar.DAY_OF_YEAR, endTime.get(Calendar.DAY_OF_YEAR) + 1);
            }
            // An end time before the start time means the range crosses midnight
            if (endTime.before(startTime)) {
                endTime.set(Calendar.DAY_OF_YEAR, endTime.get(Calendar.DAY_OF_YEAR) + 1);
            }
            long millisPerSecond = 1000;
            Integer startDelay = (int) ((startTime.getTimeInMillis() - now.getTimeInMillis()) / millisPerSecond);
            Integer endDelay = (int) ((endTime.getTimeInMillis() - now.getTimeInMillis()) / millisPerSecond);
            return new Pair<>(startDelay, endDelay);
        }
        
        private Companion() {
            super();
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
