/*
 * Turns a price amount into display text. An amount of exactly zero becomes the localized free
 * label, and every other amount is formatted as US-dollar currency.
 */
package com.cynetor.vnorderui.experience;

import android.content.Context;

import java.text.NumberFormat;
import java.util.Locale;

import app.resources.StringResources;

public final class PriceFormatKt {
    public static final String formatPrice(double amount, Context context) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        // Only an exact 0.0 counts as free, so 0.001 is formatted as "$0.00".
        if (amount == 0.0d) {
            String string = context.getString(StringResources.free_all_caps);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) string, "context.getString(R.string.free_all_caps)");
            return string;
        }
        // Locale.US sets the dollar sign and grouping whatever the device locale is, so 1234.5
        // gives "$1,234.50".
        String format = NumberFormat.getCurrencyInstance(Locale.US).format(amount);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) format, "NumberFormat.getCurrency\u2026e(Locale.US).format(this)");
        return format;
    }
}
