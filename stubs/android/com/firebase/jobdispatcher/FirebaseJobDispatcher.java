// Stand-in for firebase-jobdispatcher (not served): only what the cue receiver calls.
package com.firebase.jobdispatcher;

/** Schedules jobs through its driver. */
public final class FirebaseJobDispatcher {
    private final GooglePlayDriver driver;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    /** Schedules the job (replacing a pending one of its tag when asked to). */
    public void mustSchedule(Job job) {
        driver.schedule(job);
    }

    public int cancel(String tag) {
        return driver.cancel(tag);
    }
}
