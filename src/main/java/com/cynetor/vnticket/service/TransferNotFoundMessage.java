package com.cynetor.vnticket.service;

import android.content.Context;

import com.cynetor.vnticket.StringIds;

import ld.a_2;
import md.l_2;

/**
 * Looks up the text again on every invoke, so the result follows the held context's current
 * resources.
 */
final class TransferNotFoundMessage extends l_2<String> implements a_2<String> {
    final Context context;

    TransferNotFoundMessage(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final String invoke() {
        return this.context.getString(StringIds.accept_transfer_not_found);
    }
}
