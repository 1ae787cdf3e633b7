package com.ixmerex.fan.app.activity;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryEventRecordStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Keeps the analytics events that the app logs, as "name params", so tests can read them. */
@Implements(FlurryAgent.class)
public class ShadowFlurryAgent {
    static final List<String> events = new ArrayList<>();

    @Implementation
    protected static FlurryEventRecordStatus logEvent(String eventId, Map<String, String> parameters) {
        events.add(eventId + " " + parameters);
        return FlurryEventRecordStatus.kFlurryEventRecorded;
    }
}
