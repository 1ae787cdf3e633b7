/*
 * TextWatcher that clears the error of one TextInputLayout on each text change, so a message set
 * after a failed check disappears once the user edits the field.
 */
package com.belrelia.sdk.ui.activities.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

/** Clears a field's error as soon as its text changes. */
class CleanErrorTextWatcher implements TextWatcher {
    private final TextInputLayout layout;

    CleanErrorTextWatcher(TextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, whether typed or set in code; clearing an error that is already
        // empty changes nothing.
        layout.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
