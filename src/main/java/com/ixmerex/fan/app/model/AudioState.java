package com.ixmerex.fan.app.model;

/**
 * Where a scheduled audio broadcast stands relative to now: on air, later today, over, or on a
 * later day.
 */
public enum AudioState {
    Live,
    Today,
    Past,
    Upcoming
}
