package com.selrodor.live.model;

/** A trigger symbol of a service and how far into the content (ms) it is heard. */
public final class CUETrigger {
    private String symbol;
    private long timeOffset;

    public String getSymbol() {
        return symbol;
    }

    public long getTimeOffset() {
        return timeOffset;
    }
}
