package com.belrelia.sdk.core.events;

import com.belrelia.sdk.core.exceptions.NetworkException;

/** Result of one HTTP request: the parsed body, or the failure with its status. */
public interface HttpClientCallback {
    void onFailure(NetworkException exception);

    void onSuccess(Object result);
}
