/*
 * Looks up Android resources by name in the app's own package. It returns a color value, a
 * resource id, or a string or boolean with a caller default when the name is not found. It also
 * offers the null-or-empty string check used across the SDK.
 */
package com.zenritor.android.utils;

import android.content.Context;
import android.os.Build;

public class ExpUtils {

    public static int getColorResource(Context context, String id) {
        int resId = getResourceId(context, id, "color");

        // From API 23 the theme-aware getColor overload is used with no theme; an unknown name
        // gives id 0, which getColor rejects by throwing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getResources().getColor(resId, null);
        } else {
            return context.getResources().getColor(resId);
        }
    }

    public static int getDrawableResource(Context context, String id) {
        return getResourceId(context, id, "drawable");
    }

    public static int getIdResource(Context context, String id) {
        return getResourceId(context, id, "id");
    }

    public static String getResource(Context context, String id, String defaultReturn) {
        int stringId = getResourceId(context, id, "string");
        // getIdentifier returns 0 for a missing name, so a positive id means the resource exists.
        if (stringId > 0) {
            return context.getResources().getString(stringId);
        } else {
            return defaultReturn;
        }
    }

    public static boolean getResource(Context context, String id, boolean defaultReturn) {
        int boolId = getResourceId(context, id, "bool");
        if (boolId > 0) {
            return context.getResources().getBoolean(boolId);
        } else {
            return defaultReturn;
        }
    }

    public static int getResourceId(Context context, String id, String type) {
        return context.getResources().getIdentifier(id, type, context.getPackageName());
    }

    /**
     * Whitespace-only strings count as having a value; only null and "" do not.
     */
    public static boolean hasValue(String value) {
        return null != value && !value.equals("");
    }
}
