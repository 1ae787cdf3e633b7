/*
 * Gson fills either field from an error body; getErrorMessage prefers error_description and falls
 * back to message, and gives null when both are absent.
 */
package com.belrelia.sdk.core.models;

import com.google.gson.annotations.SerializedName;

/** An error answer's body. */
public class ErrorResponse {
    @SerializedName("error_description")
    private String errorDescription;
    private String message;

    public String getErrorMessage() {
        return errorDescription != null ? errorDescription : message;
    }
}
