package com.belrelia.sdk.ui.enums;

/** The FlashSeats events tabs. */
public enum EventType {
    MYEVENTS, TRANSFERRED, SOLD
}
