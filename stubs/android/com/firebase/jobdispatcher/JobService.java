// Stand-in for firebase-jobdispatcher (not served): only what the cue receiver calls.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/** A service that runs scheduled jobs. */
public abstract class JobService extends Service {
    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    /** The job is done; nothing is kept about it here. */
    public final void jobFinished(JobParameters job, boolean needsReschedule) {
    }

    final void attach(Context base) {
        attachBaseContext(base);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
