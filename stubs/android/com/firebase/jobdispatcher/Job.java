// Stand-in for firebase-jobdispatcher (not served): only what the cue receiver calls.
package com.firebase.jobdispatcher;

import android.os.Bundle;

/** A scheduled job: its service, tag, extras and execution window. */
public final class Job implements JobParameters {
    final Class<? extends JobService> service;
    final String tag;
    final Bundle extras;
    final Trigger.ExecutionWindow trigger;
    final boolean replaceCurrent;

    private Job(Builder b) {
        service = b.service;
        tag = b.tag;
        extras = b.extras;
        trigger = b.trigger;
        replaceCurrent = b.replaceCurrent;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private Bundle extras;
        private Trigger.ExecutionWindow trigger = Trigger.executionWindow(0, 0);
        private boolean replaceCurrent;

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /** Kept across reboots or not: one process here, so it changes nothing. */
        public Builder setLifetime(int lifetime) {
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        /** Network constraints: loopback only here, so always met. */
        public Builder setConstraints(int[] constraints) {
            return this;
        }

        public Builder setTrigger(Trigger.ExecutionWindow trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            return this;
        }

        public Job build() {
            return new Job(this);
        }
    }
}
