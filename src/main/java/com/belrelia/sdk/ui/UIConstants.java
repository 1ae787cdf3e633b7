package com.belrelia.sdk.ui;

/** Values the SDK's screens share. */
public final class UIConstants {
    private UIConstants() {
    }

    public static final class ButtonSettings {
        /** Alpha of a disabled button's text (0 to 1). */
        public static final float BUTTON_DISABLED_ALPHA = 0.4f;
    }
}
