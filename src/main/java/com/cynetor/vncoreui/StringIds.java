/*
 * Declares 98 named public static final int constants and nothing else, so callers read the fields
 * directly. Values rise strictly in the same order as the names, which are sorted alphabetically,
 * and no two names share a value, so any value here maps back to exactly one name. Every field is
 * a compile-time constant, so javac copies the number into each class that reads it; editing a
 * value here reaches those classes only after they are recompiled too.
 */
package com.cynetor.vncoreui;

public final class StringIds {
    /**
     * The 27 abc_ names take the unbroken run 2131951647 through 2131951673, one step per name, so
     * abc_action_bar_up_description below is 2131951647 + 1.
     */
    public static final int abc_action_bar_home_description = 2131951647;

    public static final int abc_action_bar_up_description = 2131951648;

    public static final int abc_action_menu_overflow_description = 2131951649;

    public static final int abc_action_mode_done = 2131951650;

    public static final int abc_activity_chooser_view_see_all = 2131951651;

    public static final int abc_activitychooserview_choose_application = 2131951652;

    public static final int abc_capital_off = 2131951653;

    public static final int abc_capital_on = 2131951654;

    public static final int abc_menu_alt_shortcut_label = 2131951655;

    public static final int abc_menu_ctrl_shortcut_label = 2131951656;

    public static final int abc_menu_delete_shortcut_label = 2131951657;

    public static final int abc_menu_enter_shortcut_label = 2131951658;

    public static final int abc_menu_function_shortcut_label = 2131951659;

    public static final int abc_menu_meta_shortcut_label = 2131951660;

    public static final int abc_menu_shift_shortcut_label = 2131951661;

    public static final int abc_menu_space_shortcut_label = 2131951662;

    public static final int abc_menu_sym_shortcut_label = 2131951663;

    public static final int abc_prepend_shortcut_label = 2131951664;

    public static final int abc_search_hint = 2131951665;

    public static final int abc_searchview_description_clear = 2131951666;

    public static final int abc_searchview_description_query = 2131951667;

    public static final int abc_searchview_description_search = 2131951668;

    public static final int abc_searchview_description_submit = 2131951669;

    public static final int abc_searchview_description_voice = 2131951670;

    public static final int abc_shareactionprovider_share_with = 2131951671;

    public static final int abc_shareactionprovider_share_with_application = 2131951672;

    public static final int abc_toolbar_collapse_description = 2131951673;

    /**
     * Numbering is not dense: app_name is 2131951740, 67 above the last abc_ value, and
     * app_version below skips 2131951741.
     */
    public static final int app_name = 2131951740;

    public static final int app_version = 2131951742;

    public static final int appbar_scrolling_view_behavior = 2131951743;

    public static final int bottom_sheet_behavior = 2131951782;

    /**
     * cancel at 2131951873 sits 91 above bottom_sheet_behavior at 2131951782, so a value cannot be
     * predicted from its neighbour.
     */
    public static final int cancel = 2131951873;

    /**
     * The three character_counter_ names are consecutive, 2131951894 through 2131951896.
     */
    public static final int character_counter_content_description = 2131951894;

    public static final int character_counter_overflowed_content_description = 2131951895;

    public static final int character_counter_pattern = 2131951896;

    public static final int chip_text = 2131951912;

    public static final int clear_text_end_icon_content_description = 2131951917;

    public static final int close = 2131951920;

    public static final int empty_offline_image_content_description = 2131952191;

    public static final int error_icon_content_description = 2131952214;

    public static final int exposed_dropdown_menu_content_description = 2131952302;

    public static final int fab_transformation_scrim_behavior = 2131952303;

    public static final int fab_transformation_sheet_behavior = 2131952304;

    public static final int hide_bottom_view_on_scroll_behavior = 2131952411;

    public static final int icon_content_description = 2131952428;

    public static final int launch_screen_image_content_description = 2131952530;

    /**
     * The 34 mtrl_ names fill 2131952619 through 2131952652 with no gaps, one per name in order;
     * because every value is written out literally, adding a name here changes no other value in
     * this class.
     */
    public static final int mtrl_badge_numberless_content_description = 2131952619;

    public static final int mtrl_chip_close_icon_content_description = 2131952620;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131952621;

    public static final int mtrl_picker_a11y_next_month = 2131952622;

    public static final int mtrl_picker_a11y_prev_month = 2131952623;

    public static final int mtrl_picker_announce_current_selection = 2131952624;

    public static final int mtrl_picker_cancel = 2131952625;

    public static final int mtrl_picker_confirm = 2131952626;

    public static final int mtrl_picker_date_header_selected = 2131952627;

    public static final int mtrl_picker_date_header_title = 2131952628;

    public static final int mtrl_picker_date_header_unselected = 2131952629;

    public static final int mtrl_picker_day_of_week_column_header = 2131952630;

    public static final int mtrl_picker_invalid_format = 2131952631;

    public static final int mtrl_picker_invalid_format_example = 2131952632;

    public static final int mtrl_picker_invalid_format_use = 2131952633;

    public static final int mtrl_picker_invalid_range = 2131952634;

    public static final int mtrl_picker_navigate_to_year_description = 2131952635;

    public static final int mtrl_picker_out_of_range = 2131952636;

    public static final int mtrl_picker_range_header_only_end_selected = 2131952637;

    public static final int mtrl_picker_range_header_only_start_selected = 2131952638;

    public static final int mtrl_picker_range_header_selected = 2131952639;

    public static final int mtrl_picker_range_header_title = 2131952640;

    public static final int mtrl_picker_range_header_unselected = 2131952641;

    public static final int mtrl_picker_save = 2131952642;

    public static final int mtrl_picker_text_input_date_hint = 2131952643;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131952644;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131952645;

    public static final int mtrl_picker_text_input_day_abbr = 2131952646;

    public static final int mtrl_picker_text_input_month_abbr = 2131952647;

    public static final int mtrl_picker_text_input_year_abbr = 2131952648;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131952649;

    public static final int mtrl_picker_toggle_to_day_selection = 2131952650;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131952651;

    public static final int mtrl_picker_toggle_to_year_selection = 2131952652;

    /**
     * The two nav_app_bar_ names are adjacent values, 2131952664 and 2131952665.
     */
    public static final int nav_app_bar_navigate_up_description = 2131952664;

    public static final int nav_app_bar_open_drawer_description = 2131952665;

    public static final int offline_message = 2131952747;

    public static final int ok = 2131952748;

    /**
     * password_toggle_content_description at 2131952777 and the four path_password_ names below
     * form one run up to 2131952781.
     */
    public static final int password_toggle_content_description = 2131952777;

    public static final int path_password_eye = 2131952778;

    public static final int path_password_eye_mask_strike_through = 2131952779;

    public static final int path_password_eye_mask_visible = 2131952780;

    public static final int path_password_strike_through = 2131952781;

    /**
     * search_menu_title jumps to 2131953425, 644 above path_password_strike_through.
     */
    public static final int search_menu_title = 2131953425;

    public static final int status_bar_notification_info_overflow = 2131953524;

    public static final int tap_to_retry = 2131953538;

    /**
     * unknown and unknown_rvc differ by 2, not 1: 2131953837 and 2131953839.
     */
    public static final int unknown = 2131953837;

    public static final int unknown_rvc = 2131953839;

    public static final int us_dollar = 2131953848;

    /**
     * The vn_sth_member_name pair is consecutive, 2131953863 then 2131953864.
     */
    public static final int vn_sth_member_name = 2131953863;

    public static final int vn_sth_member_name_body = 2131953864;

    /**
     * The last and largest value in the class; the span from 2131951647 up to here is 2243 wide,
     * yet it holds only these 98 names.
     */
    public static final int you_are_offline = 2131953890;
}
