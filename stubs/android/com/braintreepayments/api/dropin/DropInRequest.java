// Stand-in for com.braintreepayments.api.dropin.DropInRequest from Braintree's drop-in UI
// (com.braintreepayments.api:drop-in), which no registry serves. It keeps the client token and
// opens the stand-in's card form (DropInActivity); the other options are taken and have no effect,
// as the card form is the only way the stand-in offers.
package com.braintreepayments.api.dropin;

import android.content.Context;
import android.content.Intent;

public class DropInRequest {
    static final String EXTRA_CLIENT_TOKEN = "com.braintreepayments.api.dropin.EXTRA_CLIENT_TOKEN";

    private String clientToken;

    public DropInRequest clientToken(String clientToken) {
        this.clientToken = clientToken;
        return this;
    }

    public DropInRequest disablePayPal() {
        return this;
    }

    public DropInRequest disableVenmo() {
        return this;
    }

    public DropInRequest disableGooglePayment() {
        return this;
    }

    public DropInRequest collectDeviceData(boolean collectDeviceData) {
        return this;
    }

    /** The intent that opens the card form for this request's client token. */
    public Intent getIntent(Context context) {
        return new Intent(context, DropInActivity.class).putExtra(EXTRA_CLIENT_TOKEN, clientToken);
    }
}
