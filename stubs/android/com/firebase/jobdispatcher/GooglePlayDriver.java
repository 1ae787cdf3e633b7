// Stand-in for firebase-jobdispatcher (not served): only what the cue receiver calls.
// Instead of Google Play services, it runs each job on the main looper at the start of its
// execution window: it creates the job's service, gives it the app's context and starts the job.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class GooglePlayDriver {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, Runnable> PENDING = new HashMap<>();

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext();
    }

    synchronized void schedule(Job job) {
        if (PENDING.containsKey(job.getTag()) && !job.replaceCurrent) {
            return;
        }
        cancel(job.getTag());
        Runnable run = () -> {
            PENDING.remove(job.getTag());
            try {
                JobService service = job.service.getDeclaredConstructor().newInstance();
                service.attach(context);
                service.onStartJob(job);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot start job service " + job.service, e);
            }
        };
        PENDING.put(job.getTag(), run);
        MAIN.postDelayed(run, job.trigger.windowStart * 1000L);
    }

    synchronized int cancel(String tag) {
        Runnable run = PENDING.remove(tag);
        if (run == null) {
            return 1;
        }
        MAIN.removeCallbacks(run);
        return 0;
    }
}
