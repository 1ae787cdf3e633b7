package com.belrelia.sdk.ui.listeners;

/** A form whose fields changed: whether it is now filled in right. */
public interface OnFormFieldChangeListener {
    void onFieldChange(boolean isValid);
}
