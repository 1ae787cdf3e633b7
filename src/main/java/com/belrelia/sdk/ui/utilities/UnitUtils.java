package com.belrelia.sdk.ui.utilities;

import android.content.res.Resources;

/** Unit conversions for views built in code. */
public final class UnitUtils {
    private UnitUtils() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
