package com.zenritor.android.model.api;

import java.util.Date;

/** When a product of an event opens and closes (either may be null). */
public class ProductInfoResponse {
    private final Date openDate;
    private final Date closeDate;

    public ProductInfoResponse(Date openDate, Date closeDate) {
        this.openDate = openDate;
        this.closeDate = closeDate;
    }

    public Date getOpenDate() {
        return openDate;
    }

    public Date getCloseDate() {
        return closeDate;
    }
}
