package com.belrelia.sdk.core;

/** Result of an SDK call: the parsed data, or why it failed. */
public interface Callback {
    void onFailure(Exception exception);

    void onSuccess(Object data);
}
