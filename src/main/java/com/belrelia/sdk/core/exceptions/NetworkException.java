package com.belrelia.sdk.core.exceptions;

/** A request that got an answer other than 200, with its HTTP status (0 when none). */
public class NetworkException extends Exception {
    private final int status;

    public NetworkException(String message, int status) {
        super(message);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
