package com.belrelia.sdk.core.models.flashseats;

import java.util.ArrayList;
import java.util.List;

/** The marketplace's answer to a new listing: the listings made, or error messages. */
public class OfferListings {
    public List<OfferListing> offerListings = new ArrayList<>();
    public String[] errorMessages;

    public static class OfferListing {
        public Long offerListingId;
    }
}
