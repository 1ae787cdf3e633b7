package app.resources;

/** Colour ids of the ordering screens (R.color). */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int vnOrderColorOnPrimary = com.cynetor.vnorderui.R.color.vnOrderColorOnPrimary;
}
