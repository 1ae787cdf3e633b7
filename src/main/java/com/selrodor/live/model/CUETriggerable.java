package com.selrodor.live.model;

/** Content started by a trigger: its service and its length in ms. */
public interface CUETriggerable {
    CUEService getService();

    long getLength();
}
