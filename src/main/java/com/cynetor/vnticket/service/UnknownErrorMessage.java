/*
 * Zero-argument function that reads the string with id StringIds.unknown_error from its stored
 * Context each time it is invoked.
 */
package com.cynetor.vnticket.service;

import android.content.Context;

import com.cynetor.vnticket.StringIds;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UnknownErrorMessage extends Lambda<String> implements Function0<String> {
    final Context context;

    UnknownErrorMessage(Context context) {
        // 0 is the arity, matching Function0.
        super(0);
        this.context = context;
    }

    @Override
    public final String invoke() {
        return this.context.getString(StringIds.unknown_error);
    }
}
