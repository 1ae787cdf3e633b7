package com.selrodor.live.utils.device;

import android.content.Context;

/** Finds a bundled drawable or raw resource by name ("flash.png" looks for "flash"). */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** The id of the drawable, else the raw resource, of that name; 0 for none or for a URL/path. */
    public static int getResourceId(Context context, String name) {
        if (name == null || name.isEmpty() || name.contains("/") || name.contains(":")) {
            return 0;
        }
        int dot = name.indexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        int id = context.getResources().getIdentifier(base, "drawable", context.getPackageName());
        return id != 0 ? id : context.getResources().getIdentifier(base, "raw", context.getPackageName());
    }
}
