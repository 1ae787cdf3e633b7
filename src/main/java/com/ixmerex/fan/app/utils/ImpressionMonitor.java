package com.ixmerex.fan.app.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The ids on screen now: the viewable ids while active, none while not. Each change is sent, so
 * a viewer can log the ids that have just come into view.
 */
public class ImpressionMonitor {
    private final BehaviorSubject<Set<String>> impressions = BehaviorSubject.createDefault(Collections.<String>emptySet());
    private Set<String> viewables = Collections.emptySet();
    private boolean active;

    public Observable<Set<String>> getImpressions() {
        return impressions;
    }

    public void setActive(boolean active) {
        this.active = active;
        update();
    }

    public void setViewables(Set<String> viewables) {
        this.viewables = new HashSet<>(viewables);
        update();
    }

    private void update() {
        Set<String> now = active ? viewables : Collections.<String>emptySet();
        if (!now.equals(impressions.getValue())) {
            impressions.onNext(now);
        }
    }
}
