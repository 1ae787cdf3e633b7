package com.belrelia.sdk.ui.utilities;

import android.content.res.Resources;
import android.graphics.Color;

import androidx.core.content.res.ResourcesCompat;

/** Colour resources as ARGB ints. */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static int getColor(Resources resources, int colorId) {
        return ResourcesCompat.getColor(resources, colorId, null);
    }

    /** The colour with its alpha replaced by alpha (0 to 1). */
    public static int setColorAlpha(Resources resources, int colorId, float alpha) {
        int color = getColor(resources, colorId);
        return Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
    }
}
