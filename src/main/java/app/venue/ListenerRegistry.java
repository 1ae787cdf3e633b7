/*
 * Collects ReInitListener instances in registration order and calls onReInit on each of them
 * whenever dispatch runs.
 */
package app.venue;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.cynetor.vncore.protocol.ReInitListener;

public final class ListenerRegistry {
    private final List<ReInitListener> listeners = new ArrayList<>();

    public final boolean addListener(final ReInitListener listener) {
        // A null listener throws before the list changes; duplicates are kept, so a listener added
        // twice is notified twice.
        Intrinsics.checkNotNullParameter(listener, "listener");
        return this.listeners.add(listener);
    }

    public final void dispatch() {
        for (ReInitListener reInitListener : this.listeners) {
            reInitListener.onReInit();
        }
    }
}
