package com.selrodor.live.utils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class LiveDataUtils {
    private LiveDataUtils() {
    }

    /** Observes with the owner, first removing the same observer so it is never registered twice. */
    public static <T> void reObserve(LiveData<T> liveData, LifecycleOwner owner, Observer<T> observer) {
        liveData.removeObserver(observer);
        liveData.observe(owner, observer);
    }
}
