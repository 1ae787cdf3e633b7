package com.zenritor.android.exception;

/** A failed Experience API call. Unchecked: RestCallTask catches it around calls that declare none. */
public class ExperienceException extends RuntimeException {
    public ExperienceException(String message) {
        super(message);
    }

    public ExperienceException(String message, Throwable cause) {
        super(message, cause);
    }
}
