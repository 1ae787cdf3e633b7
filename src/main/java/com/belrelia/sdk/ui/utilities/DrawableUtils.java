package com.belrelia.sdk.ui.utilities;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/** Drawable resources for any API level. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static Drawable getDrawable(Resources resources, int drawableId) {
        return ResourcesCompat.getDrawable(resources, drawableId, null);
    }
}
