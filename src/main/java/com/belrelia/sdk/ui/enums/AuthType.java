package com.belrelia.sdk.ui.enums;

/** Which sign-in a screen needs: the AXS account or FlashSeats. */
public enum AuthType {
    AXS, FLASHSEATS
}
