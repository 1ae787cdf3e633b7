/*
 * Ends a retraction; failure receives the request's exception as an Object.
 */
package com.belrelia.sdk.core.events.flashseats;

/** A listing retraction's end. */
public interface OnListingRetractListener {
    void onListingRetractSuccess(Object result);

    void onListingRetractFailed(Object result);
}
