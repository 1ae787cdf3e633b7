package com.zenritor.android.model;

/** The experience products an event offers, by the number the event-info API gives them. */
public enum Product {
    UPGRADES,
    SIT_WITH_FRIENDS,
    NOT_GOING;

    /** value must be below values().length. */
    public static Product withValue(int value) {
        return values()[value];
    }
}
