/*
 * Constants that copy the ordering screens' colour resource ids from the UI module's R.color, so
 * code can refer to them through this package.
 */
package app.resources;

/** Colour ids of the ordering screens (R.color). */
public final class ColorIds {
    /**
     * Only static constants live here, so no instance is ever made.
     */
    private ColorIds() {
    }

    public static final int vnColorAccent = com.cynetor.vnorderui.R.color.vnColorAccent;
    public static final int vnColorOnSurface = com.cynetor.vnorderui.R.color.vnColorOnSurface;
    public static final int vn_color_dark_gray = com.cynetor.vnorderui.R.color.vn_color_dark_gray;
    public static final int vnOrderColorOnPrimary = com.cynetor.vnorderui.R.color.vnOrderColorOnPrimary;
    public static final int vnOrderColorPrimary = com.cynetor.vnorderui.R.color.vnOrderColorPrimary;
    public static final int vnOrderColorAccent = com.cynetor.vnorderui.R.color.vnOrderColorAccent;
    public static final int vnOrderColorOnAccent = com.cynetor.vnorderui.R.color.vnOrderColorOnAccent;
    public static final int vnOrderColorOnSurfaceVariant = com.cynetor.vnorderui.R.color.vnOrderColorOnSurfaceVariant;
    public static final int vnColorPendingAction = com.cynetor.vnorderui.R.color.vnColorPendingAction;
    public static final int vn_color_very_light_gray = com.cynetor.vnorderui.R.color.vn_color_very_light_gray;
}
