/*
 * Gathers int ids for named resources as public static final fields, so other code can refer to
 * them by name. Most fields get their number from a literal on the declaration and are constant
 * variables. Six are declared without a value and are filled in by the static block at the end,
 * which runs once when the class is initialized, so those six behave differently wherever a
 * compile-time constant is required.
 */
package com.cynetor.vnorder;

/**
 * String resource identifiers.
 */
public final class ResourceIds {

    /**
     * A literal-initialized field such as this one, 2131951677 here, is copied by value into every
     * class that reads it when that class is compiled, so a changed number here reaches another
     * class only after that class is rebuilt as well.
     */
    public static final int accept_transfer_not_found = 2131951677;
    /**
     * Declaration order follows neither name nor value: this field is 2131951828, while
     * bt_card_details just below is 2131951785 and bt_add_card is 2131951783, so no id can be
     * worked out from where it sits; look each one up by name.
     */
    public static final int bt_mobile_number_invalid = 2131951828;
    public static final int bt_sms_code_sent_to = 2131951840;
    /**
     * Values are bare ints, so the compiler accepts any of them anywhere an int is taken and will
     * not flag one id passed in place of another.
     */
    public static final int bt_card_details = 2131951785;
    public static final int bt_add_card = 2131951783;
    public static final int status_bar_notification_info_overflow = 2131953524;
    public static final int bt_other = 2131951832;
    public static final int bt_descriptor_pay_with_venmo = 2131951812;
    public static final int bt_country_code_required = 2131951794;
    public static final int bt_cardholder_name_required = 2131951789;
    /**
     * The four path_password fields hold consecutive numbers, 2131952778 to 2131952781, in the
     * order path_password_eye, eye_mask_strike_through, eye_mask_visible, strike_through, though
     * they are declared apart from one another.
     */
    public static final int path_password_eye = 2131952778;
    public static final int bt_descriptor_google_pay = 2131951806;
    public static final int search_menu_title = 2131953425;
    public static final int bt_descriptor_diners = 2131951804;
    public static final int path_password_strike_through = 2131952781;
    /**
     * The mtrl_picker fields fill every value from 2131952622 to 2131952652, 31 in all, while
     * being declared in no particular order.
     */
    public static final int mtrl_picker_navigate_to_year_description = 2131952635;
    public static final int icon_content_description = 2131952428;
    public static final int bt_vault_manager_delete_failure = 2131951844;
    /**
     * The common_google_play_services fields fill every value from 2131951924 to 2131951938,
     * fifteen in all, scattered through the list.
     */
    public static final int common_google_play_services_unknown_issue = 2131951932;
    public static final int abc_searchview_description_voice = 2131951670;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131952645;
    public static final int mtrl_picker_range_header_selected = 2131952639;
    public static final int tap_to_retry = 2131953538;
    public static final int bt_delete_confirmation_description = 2131951801;
    public static final int bt_country_code_invalid = 2131951793;
    public static final int bt_descriptor_amex = 2131951803;
    public static final int abc_menu_sym_shortcut_label = 2131951663;
    public static final int error_icon_content_description = 2131952214;
    public static final int bt_expiration_required = 2131951820;
    public static final int abc_menu_delete_shortcut_label = 2131951657;
    public static final int path_password_eye_mask_strike_through = 2131952779;
    public static final int bt_confirm = 2131951791;
    /**
     * config_generic_error, config_json_error and config_serialize_error hold 2131951947,
     * 2131951948 and 2131951949, though they are declared in another order.
     */
    public static final int config_json_error = 2131951948;
    public static final int exposed_dropdown_menu_content_description = 2131952302;
    public static final int bt_descriptor_discover = 2131951805;
    public static final int mtrl_picker_out_of_range = 2131952636;
    public static final int clear_text_end_icon_content_description = 2131951917;
    public static final int path_password_eye_mask_visible = 2131952780;
    public static final int abc_menu_function_shortcut_label = 2131951659;
    public static final int bt_form_hint_mobile_number = 2131951826;
    public static final int bt_mobile_number_required = 2131951829;
    public static final int abc_prepend_shortcut_label = 2131951664;
    public static final int bt_cvv = 2131951797;
    public static final int mtrl_picker_range_header_title = 2131952640;
    public static final int bt_postal_code_required = 2131951834;
    /**
     * unknown, unknown_error and unknown_rvc take the adjacent values 2131953837, 2131953838 and
     * 2131953839.
     */
    public static final int unknown = 2131953837;
    /**
     * No initializer here; the static block assigns 2131953848 later. Because of that, us_dollar
     * is not a constant variable, so reads fetch the field at run time, and it cannot serve as a
     * switch case label or an annotation value, unlike the literal-initialized fields around it.
     */
    public static final int us_dollar;
    public static final int character_counter_content_description = 2131951894;
    public static final int mtrl_picker_confirm = 2131952626;
    public static final int mtrl_picker_save = 2131952642;
    public static final int mtrl_picker_date_header_title = 2131952628;
    public static final int config_serialize_error = 2131951949;
    public static final int abc_searchview_description_search = 2131951668;
    /**
     * vn_generic_error, vn_sth_member_name and vn_sth_member_name_body run from 2131953862 to
     * 2131953864 in that order.
     */
    public static final int vn_generic_error = 2131953862;
    public static final int abc_action_mode_done = 2131951650;
    public static final int cancel = 2131951873;
    public static final int bt_postal_code_invalid = 2131951833;
    public static final int mtrl_chip_close_icon_content_description = 2131952620;
    public static final int bt_cvc = 2131951795;
    public static final int app_name = 2131951740;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131952649;
    public static final int mtrl_picker_text_input_day_abbr = 2131952646;
    public static final int abc_toolbar_collapse_description = 2131951673;
    public static final int bt_descriptor_unionpay = 2131951814;
    public static final int bt_edit = 2131951818;
    public static final int bt_sms_code_required = 2131951839;
    public static final int bottom_sheet_behavior = 2131951782;
    public static final int nav_app_bar_open_drawer_description = 2131952665;
    public static final int mtrl_picker_range_header_unselected = 2131952641;
    public static final int vn_sth_member_name = 2131953863;
    public static final int nav_app_bar_navigate_up_description = 2131952664;
    /**
     * Blank final like us_dollar. The four delivery_label fields get 2131952110 to 2131952113 in
     * the order row, seat, section, suite, so section and suite, declared near the end, follow row
     * and seat numerically.
     */
    public static final int delivery_label_row;
    public static final int mtrl_picker_toggle_to_day_selection = 2131952650;
    public static final int bt_month = 2131951830;
    public static final int common_signin_button_text = 2131951940;
    public static final int common_google_play_services_install_text = 2131951928;
    public static final int common_google_play_services_update_text = 2131951935;
    public static final int mtrl_picker_invalid_format_use = 2131952633;
    public static final int password_toggle_content_description = 2131952777;
    public static final int abc_menu_space_shortcut_label = 2131951662;
    public static final int abc_shareactionprovider_share_with = 2131951671;
    public static final int bt_descriptor_paypal = 2131951813;
    public static final int bt_descriptor_mastercard = 2131951811;
    public static final int bt_select_payment_method = 2131951837;
    public static final int offline_message = 2131952747;
    /**
     * Assigned 2131952111 in the static block, one above delivery_label_row. None of the six
     * assignments there reads another field, so their order in the block has no effect on the
     * values.
     */
    public static final int delivery_label_seat;
    public static final int bt_vault_manager_title = 2131951845;
    public static final int bt_descriptor_visa = 2131951816;
    public static final int abc_action_bar_up_description = 2131951648;
    public static final int mtrl_picker_text_input_date_hint = 2131952643;
    public static final int app_version = 2131951742;
    public static final int common_google_play_services_notification_ticker = 2131951931;
    public static final int abc_menu_alt_shortcut_label = 2131951655;
    public static final int you_are_offline = 2131953890;
    public static final int ok = 2131952748;
    public static final int chip_text = 2131951912;
    public static final int mtrl_picker_cancel = 2131952625;
    public static final int bt_confirm_enrollment = 2131951792;
    public static final int close = 2131951920;
    public static final int bt_unionpay_mobile_number_explanation = 2131951841;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131952621;
    public static final int abc_menu_enter_shortcut_label = 2131951658;
    public static final int bt_descriptor_unknown = 2131951815;
    public static final int common_google_play_services_install_button = 2131951927;
    public static final int bt_card_number_required = 2131951788;
    public static final int bt_use_a_different_phone_number = 2131951843;
    public static final int bt_sms_code = 2131951838;
    public static final int mtrl_picker_day_of_week_column_header = 2131952630;
    public static final int bt_form_hint_country_code = 2131951823;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952411;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131952651;
    public static final int mtrl_badge_numberless_content_description = 2131952619;
    public static final int abc_menu_shift_shortcut_label = 2131951661;
    /**
     * Blank final set to 2131952799 in the static block, apart from the delivery_label run. Any
     * switch over these ids must compare pickup with an if test instead of a case label.
     */
    public static final int pickup;
    public static final int common_google_play_services_enable_text = 2131951925;
    public static final int fcm_fallback_notification_channel_label = 2131952307;
    public static final int mtrl_picker_range_header_only_end_selected = 2131952637;
    public static final int config_generic_error = 2131951947;
    public static final int character_counter_pattern = 2131951896;
    public static final int mtrl_picker_invalid_format_example = 2131952632;
    public static final int mtrl_picker_a11y_next_month = 2131952622;
    public static final int mtrl_picker_invalid_range = 2131952634;
    public static final int bt_form_hint_expiration = 2131951825;
    public static final int bt_cvn = 2131951796;
    public static final int bt_delete_confirmation_title = 2131951802;
    public static final int mtrl_picker_range_header_only_start_selected = 2131952638;
    public static final int bt_descriptor_maestro = 2131951810;
    public static final int common_google_play_services_wear_update_text = 2131951938;
    public static final int bt_unionpay_sms_code_invalid = 2131951842;
    public static final int empty_offline_image_content_description = 2131952191;
    public static final int mtrl_picker_date_header_unselected = 2131952629;
    public static final int bt_descriptor_hipercard = 2131951808;
    public static final int bt_cvv_required = 2131951799;
    public static final int abc_searchview_description_clear = 2131951666;
    public static final int common_google_play_services_update_title = 2131951936;
    public static final int bt_cid = 2131951790;
    public static final int bt_descriptor_jcb = 2131951809;
    public static final int bt_cvv_invalid = 2131951798;
    public static final int bt_expiration_invalid = 2131951819;
    public static final int appbar_scrolling_view_behavior = 2131951743;
    public static final int mtrl_picker_date_header_selected = 2131952627;
    public static final int common_google_play_services_enable_button = 2131951924;
    public static final int launch_screen_image_content_description = 2131952530;
    public static final int abc_action_menu_overflow_description = 2131951649;
    public static final int bt_form_hint_cardholder_name = 2131951822;
    public static final int abc_capital_on = 2131951654;
    public static final int bt_scan_with_card_io = 2131951836;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131952644;
    public static final int unknown_error = 2131953838;
    public static final int bt_next = 2131951831;
    public static final int common_signin_button_text_long = 2131951941;
    public static final int mtrl_picker_text_input_month_abbr = 2131952647;
    public static final int bt_year = 2131951846;
    public static final int common_google_play_services_unsupported_text = 2131951933;
    public static final int abc_activitychooserview_choose_application = 2131951652;
    public static final int bt_card_number_invalid = 2131951787;
    public static final int abc_activity_chooser_view_see_all = 2131951651;
    public static final int mtrl_picker_invalid_format = 2131952631;
    public static final int bt_delete = 2131951800;
    public static final int bt_descriptor_hiper = 2131951807;
    public static final int bt_cancel = 2131951784;
    public static final int common_google_play_services_notification_channel_name = 2131951930;
    public static final int mtrl_picker_text_input_year_abbr = 2131952648;
    public static final int abc_capital_off = 2131951653;
    public static final int abc_action_bar_home_description = 2131951647;
    public static final int abc_menu_ctrl_shortcut_label = 2131951656;
    public static final int abc_menu_meta_shortcut_label = 2131951660;
    public static final int abc_search_hint = 2131951665;
    public static final int abc_searchview_description_query = 2131951667;
    public static final int abc_searchview_description_submit = 2131951669;
    public static final int abc_shareactionprovider_share_with_application = 2131951672;
    public static final int bt_card_not_accepted = 2131951786;
    public static final int bt_done = 2131951817;
    public static final int bt_form_hint_card_number = 2131951821;
    public static final int bt_form_hint_cvv = 2131951824;
    public static final int bt_form_hint_postal_code = 2131951827;
    public static final int bt_recent = 2131951835;
    public static final int character_counter_overflowed_content_description = 2131951895;
    public static final int common_google_play_services_enable_title = 2131951926;
    public static final int common_google_play_services_install_title = 2131951929;
    public static final int common_google_play_services_update_button = 2131951934;
    public static final int common_google_play_services_updating_text = 2131951937;
    public static final int common_open_on_phone = 2131951939;
    /**
     * Blank final whose value, 2131952112, arrives only when the static block runs.
     */
    public static final int delivery_label_section;
    /**
     * Last of the delivery_label run, at 2131952113.
     */
    public static final int delivery_label_suite;
    public static final int fab_transformation_scrim_behavior = 2131952303;
    public static final int fab_transformation_sheet_behavior = 2131952304;
    public static final int mtrl_picker_a11y_prev_month = 2131952623;
    public static final int mtrl_picker_announce_current_selection = 2131952624;
    public static final int mtrl_picker_toggle_to_year_selection = 2131952652;
    public static final int unknown_rvc = 2131953839;
    public static final int vn_sth_member_name_body = 2131953864;

    static {
        // Runs once during class initialization, before any other class can read these fields.
        // Java requires each of the six blank finals to be assigned exactly once on this path, so
        // dropping or repeating an assignment fails compilation rather than leaving a zero.
        delivery_label_row = 2131952110;
        delivery_label_seat = 2131952111;
        delivery_label_section = 2131952112;
        delivery_label_suite = 2131952113;
        pickup = 2131952799;
        us_dollar = 2131953848;
    }
}
