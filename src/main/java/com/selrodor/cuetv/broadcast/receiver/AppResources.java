/*
 * Holds fixed int identifiers, sorted into nested holder classes by the kind of item each one
 * names, with no logic of its own. The holders' value ranges do not overlap and rise in
 * declaration order, from attr near 2130968941 to style near 2132017899. The styleable class ties
 * back to attr: each int[] lists attribute identifiers in a fixed order, and its index constants
 * give each attribute's position in that array. An index constant is therefore only meaningful
 * against its own array.
 */
package com.selrodor.cuetv.broadcast.receiver;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated; it serves
 * only as a namespace for the nested holders, each of which also has a private constructor.
 */
public final class AppResources {
    private AppResources() {}

    /**
     * Several of these values reappear as elements of the styleable arrays, so changing one here
     * without changing the matching array element would break the equality between the two.
     */
    public static final class attr {
        public static final int font = 2130968941;
        public static final int fontProviderAuthority = 2130968943;
        public static final int fontProviderCerts = 2130968944;
        public static final int fontProviderFetchStrategy = 2130968945;
        public static final int fontProviderFetchTimeout = 2130968946;
        public static final int fontProviderPackage = 2130968947;
        public static final int fontProviderQuery = 2130968948;
        public static final int fontStyle = 2130968949;
        public static final int fontWeight = 2130968951;

        private attr() {}
    }
    /**
     * The constant is an identifier for a boolean item, not the boolean value itself.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {}
    }
    /**
     * These are identifiers that name colors, not packed color values.
     */
    public static final class color {
        public static final int notification_action_color_filter = 2131100218;
        public static final int notification_icon_bg_color = 2131100219;
        public static final int ripple_material_light = 2131100334;
        public static final int secondary_text_default_material_light = 2131100345;

        private color() {}
    }
    /**
     * These identify dimension items; they are not sizes in pixels and must not be used as
     * lengths.
     */
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165360;
        public static final int compat_button_inset_vertical_material = 2131165361;
        public static final int compat_button_padding_horizontal_material = 2131165362;
        public static final int compat_button_padding_vertical_material = 2131165363;
        public static final int compat_control_corner_material = 2131165364;
        public static final int notification_action_icon_size = 2131165729;
        public static final int notification_action_text_size = 2131165730;
        public static final int notification_big_circle_margin = 2131165731;
        public static final int notification_content_margin_start = 2131165732;
        public static final int notification_large_icon_height = 2131165733;
        public static final int notification_large_icon_width = 2131165734;
        public static final int notification_main_column_padding_top = 2131165735;
        public static final int notification_media_narrow_margin = 2131165736;
        public static final int notification_right_icon_size = 2131165737;
        public static final int notification_right_side_padding_top = 2131165738;
        public static final int notification_small_icon_background_padding = 2131165739;
        public static final int notification_small_icon_size_as_large = 2131165740;
        public static final int notification_subtext_size = 2131165741;
        public static final int notification_top_pad = 2131165742;
        public static final int notification_top_pad_large_text = 2131165743;

        private dimen() {}
    }
    /**
     * Values run consecutively from 2131231447 to 2131231458, one per name in declaration order.
     */
    public static final class drawable {
        public static final int notification_action_background = 2131231447;
        public static final int notification_bg = 2131231448;
        public static final int notification_bg_low = 2131231449;
        public static final int notification_bg_low_normal = 2131231450;
        public static final int notification_bg_low_pressed = 2131231451;
        public static final int notification_bg_normal = 2131231452;
        public static final int notification_bg_normal_pressed = 2131231453;
        public static final int notification_icon_background = 2131231454;
        public static final int notification_template_icon_bg = 2131231455;
        public static final int notification_template_icon_low_bg = 2131231456;
        public static final int notification_tile_bg = 2131231457;
        public static final int notify_panel_notification_icon_bg = 2131231458;

        private drawable() {}
    }
    /**
     * Values rise in declaration order but with gaps, for example action_container is 2131361871
     * and action_divider is 2131361873, so an identifier can never be derived from its neighbour
     * by adding one.
     */
    public static final class ViewId {
        public static final int action_container = 2131361871;
        public static final int action_divider = 2131361873;
        public static final int action_image = 2131361877;
        public static final int action_text = 2131361898;
        public static final int actions = 2131361908;
        public static final int async = 2131361978;
        public static final int blocking = 2131362034;
        public static final int chronometer = 2131362264;
        public static final int forever = 2131362747;
        public static final int icon = 2131362840;
        public static final int icon_group = 2131362843;
        public static final int info = 2131362866;
        public static final int italic = 2131362903;
        public static final int line1 = 2131363019;
        public static final int line3 = 2131363020;
        public static final int normal = 2131363279;
        public static final int notification_background = 2131363286;
        public static final int notification_main_column = 2131363287;
        public static final int notification_main_column_container = 2131363288;
        public static final int right_icon = 2131364078;
        public static final int right_side = 2131364079;
        public static final int text = 2131364418;
        public static final int text2 = 2131364420;
        public static final int time = 2131364475;
        public static final int title = 2131364485;

        private ViewId() {}
    }
    /**
     * Like bool, this holds an identifier for an integer item rather than the integer itself.
     */
    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131427381;

        private integer() {}
    }
    /**
     * The values are not contiguous: notification_action_tombstone is 2131558807 and the next
     * entry jumps to 2131558814.
     */
    public static final class layout {
        public static final int notification_action = 2131558806;
        public static final int notification_action_tombstone = 2131558807;
        public static final int notification_template_custom_big = 2131558814;
        public static final int notification_template_icon_group = 2131558815;
        public static final int notification_template_part_chronometer = 2131558819;
        public static final int notification_template_part_time = 2131558820;

        private layout() {}
    }
    /**
     * Identifiers for strings, not the text; the two values are far apart, so they are not
     * neighbours in any sequence.
     */
    public static final class string {
        public static final int app_name = 2131951740;
        public static final int status_bar_notification_info_overflow = 2131953524;

        private string() {}
    }
    /**
     * The style values have gaps (2132017641, 2132017642, then 2132017644), so each name must be
     * looked up by its own constant.
     */
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132017641;
        public static final int TextAppearance_Compat_Notification_Info = 2132017642;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132017644;
        public static final int TextAppearance_Compat_Notification_Time = 2132017647;
        public static final int TextAppearance_Compat_Notification_Title = 2132017649;
        public static final int Widget_Compat_NotificationActionContainer = 2132017899;
        public static final int Widget_Compat_NotificationActionText = 2132017900;

        private style() {}
    }
    public static final class styleable {
        /**
         * Element 0 equals attr.fontProviderAuthority (2130968943) and element 5 equals
         * attr.fontProviderQuery (2130968948), matching the six attr constants in the same order.
         */
        public static final int[] FontFamily = { 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948 };
        /**
         * Example: FontFamily_fontProviderFetchTimeout is 3, and FontFamily[3] is 2130968946, the
         * same value as attr.fontProviderFetchTimeout.
         */
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * Ten entries; positions 5, 6 and 8 hold the same values as attr.font, attr.fontStyle and
         * attr.fontWeight, and valid indices run from 0 to 9.
         */
        public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968941, 2130968949, 2130968950, 2130968951, 2130969511 };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        /**
         * The index constants are not declared in array order: android_fontWeight is 1 while
         * android_fontStyle is 2, so always index with the constant rather than by counting
         * declarations.
         */
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        /**
         * Index 8 selects 2130968951, which equals attr.fontWeight; this is the highest index
         * short of ttcIndex at 9.
         */
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;

        private styleable() {}
    }

}
