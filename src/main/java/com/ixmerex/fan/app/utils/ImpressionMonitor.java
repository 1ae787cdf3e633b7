package com.ixmerex.fan.app.utils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The ids that have been seen: the viewable ids count as seen while the monitor is active. Each
 * change sends the whole set seen so far, starting with the empty set.
 */
public class ImpressionMonitor {
    private final BehaviorSubject<Set<String>> impressions = BehaviorSubject.createDefault(Collections.<String>emptySet());
    private Set<String> viewables = Collections.emptySet();
    private boolean active;

    public void setActive(boolean active) {
        this.active = active;
        update();
    }

    public void setViewables(Set<String> viewables) {
        this.viewables = viewables;
        update();
    }

    public Observable<Set<String>> getImpressions() {
        return impressions;
    }

    private void update() {
        if (active && !impressions.getValue().containsAll(viewables)) {
            Set<String> seen = new HashSet<>(impressions.getValue());
            seen.addAll(viewables);
            impressions.onNext(seen);
        }
    }
}
