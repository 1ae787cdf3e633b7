/*
 * Carries the reply to a forgot-password request: an error flag, its description, and whether the
 * email was rejected.
 */
package com.belrelia.sdk.core.models.axsid;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordResponse {

    private boolean error;
    @SerializedName("error_description")
    private String errorDescription;
    /**
     * A missing JSON boolean leaves the field false.
     */
    @SerializedName("invalid_email")
    private boolean invalidEmail;

    public String getErrorDescription() {
        return errorDescription;
    }

    public boolean isEmailInvalid() {
        return invalidEmail;
    }

    public boolean hasError() {
        return error;
    }

}
