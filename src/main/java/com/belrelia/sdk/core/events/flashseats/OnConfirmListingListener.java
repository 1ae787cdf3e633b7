/*
 * Ends a new listing; failure gets the refused answer, or null when no answer came.
 */
package com.belrelia.sdk.core.events.flashseats;

import com.belrelia.sdk.core.models.flashseats.OfferListings;

/** A new listing's end. */
public interface OnConfirmListingListener {
    void onConfirmListingSuccess(OfferListings offerListings);

    void onConfirmListingFailed(OfferListings offerListings);
}
