package com.belrelia.sdk.core.events.flashseats;

import com.belrelia.sdk.core.models.flashseats.SellerFeesResponse;

/** The seller fees of a listing, or the failure. */
public interface OnTicketSellerFeesListener {
    void onTicketSellerFeesDetailsReceived(SellerFeesResponse response);

    void onTicketSellerFeesDetailsFailed(SellerFeesResponse response);
}
