package com.belrelia.sdk.ui.utilities;

import android.util.Patterns;

/** Field checks of the SDK's forms. */
public final class FormValidator {
    private FormValidator() {
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }
}
