package com.belrelia.sdk.ui;

/** Values the SDK's screens share. */
public final class UIConstants {
    private UIConstants() {
    }

    public static final class ButtonSettings {
        /** Alpha of a disabled button's text (0 to 1). */
        public static final float BUTTON_DISABLED_ALPHA = 0.4f;
    }

    /** Intent extras of the FlashSeats sell and transfer screens. */
    public static final class ticket {
        public static final String SELECTED_TICKET_IDS = "selectedTicketIds";
        public static final String TICKET_LISTING = "ticketListing";
    }

    /** Intent extras naming a transfer's recipient. */
    public static final class UserDetails {
        public static final String FIRST_NAME = "firstName";
        public static final String LAST_NAME = "lastName";
        public static final String EMAIL_ADDRESS = "emailAddress";
        public static final String ADDITIONAL_INFO = "additionalInfo";
    }
}
