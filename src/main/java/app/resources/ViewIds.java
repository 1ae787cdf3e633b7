package app.resources;

/**
 * Two name-keyed int constants, two apart, inlined into callers at compile time.
 */
public final class ViewIds {
    public static final int experienceQuantityAndDate = 2131820544;

    public static final int mtrl_badge_content_description = 2131820546;
}
