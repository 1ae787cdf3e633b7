package com.zenritor.android.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives one kind of event a door page broadcasts through ExpAppBridge.broadcastEvent; register it
 * with ExperienceSDK.addExperienceObserver. The event's payload (a string) goes to onEvent.
 */
public abstract class ExpObserver extends BroadcastReceiver {

    /** The event name a page broadcasts, used as the broadcast's action. */
    public static final class BroadcastType {
        private final String value;

        public BroadcastType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private final BroadcastType broadcastType;

    protected ExpObserver(BroadcastType broadcastType) {
        this.broadcastType = broadcastType;
    }

    public BroadcastType getBroadcastType() {
        return broadcastType;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        onEvent(intent.getStringExtra("payload"));
    }

    protected abstract void onEvent(String payload);
}
