/*
 * Holds named int identifiers for drawables as public static final fields, which other code passes
 * wherever such an identifier is expected; nothing here computes, loads or checks anything. Most
 * fields are compile-time constants, which the Java compiler copies into every class that reads
 * them, so a changed value only reaches those classes after they are recompiled. Seven fields are
 * blank finals filled in by the static initializer at the end, so reads of them go through this
 * class at run time and trigger its initialization on first use. The declared values rise strictly
 * in declaration order, with gaps, so each value is distinct and every one is positive.
 */
package app.resources;

/**
 * Drawable resource IDs.
 */
@SuppressWarnings("unused")
public final class DrawableResources {
    // Drawables
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230729;
    /**
     * From the line above through abc_vector_test the values rise by exactly one per line, with no
     * unused number between them. Keeping every value distinct matters: two constant fields with
     * equal values used as case labels in the same switch fail to compile, and code comparing
     * identifiers could not tell them apart.
     */
    public static final int abc_action_bar_item_background_material = 2131230730;
    public static final int abc_btn_borderless_material = 2131230731;
    public static final int abc_btn_check_material = 2131230732;
    public static final int abc_btn_check_material_anim = 2131230733;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230734;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230735;
    public static final int abc_btn_colored_material = 2131230736;
    public static final int abc_btn_default_mtrl_shape = 2131230737;
    public static final int abc_btn_radio_material = 2131230738;
    public static final int abc_btn_radio_material_anim = 2131230739;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230740;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230741;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230742;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230743;
    public static final int abc_cab_background_internal_bg = 2131230744;
    public static final int abc_cab_background_top_material = 2131230745;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230746;
    public static final int abc_control_background_material = 2131230747;
    public static final int abc_dialog_material_background = 2131230748;
    public static final int abc_edit_text_material = 2131230749;
    public static final int abc_ic_ab_back_material = 2131230750;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230751;
    public static final int abc_ic_clear_material = 2131230752;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230753;
    public static final int abc_ic_go_search_api_material = 2131230754;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230755;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230756;
    public static final int abc_ic_menu_overflow_material = 2131230757;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230758;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230759;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230760;
    public static final int abc_ic_search_api_material = 2131230761;
    public static final int abc_ic_star_black_16dp = 2131230762;
    public static final int abc_ic_star_black_36dp = 2131230763;
    public static final int abc_ic_star_black_48dp = 2131230764;
    public static final int abc_ic_star_half_black_16dp = 2131230765;
    public static final int abc_ic_star_half_black_36dp = 2131230766;
    public static final int abc_ic_star_half_black_48dp = 2131230767;
    public static final int abc_ic_voice_search_api_material = 2131230768;
    public static final int abc_item_background_holo_dark = 2131230769;
    public static final int abc_item_background_holo_light = 2131230770;
    public static final int abc_list_divider_material = 2131230771;
    public static final int abc_list_divider_mtrl_alpha = 2131230772;
    public static final int abc_list_focused_holo = 2131230773;
    public static final int abc_list_longpressed_holo = 2131230774;
    public static final int abc_list_pressed_holo_dark = 2131230775;
    public static final int abc_list_pressed_holo_light = 2131230776;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230777;
    public static final int abc_list_selector_background_transition_holo_light = 2131230778;
    public static final int abc_list_selector_disabled_holo_dark = 2131230779;
    public static final int abc_list_selector_disabled_holo_light = 2131230780;
    public static final int abc_list_selector_holo_dark = 2131230781;
    public static final int abc_list_selector_holo_light = 2131230782;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230783;
    public static final int abc_popup_background_mtrl_mult = 2131230784;
    public static final int abc_ratingbar_indicator_material = 2131230785;
    public static final int abc_ratingbar_material = 2131230786;
    public static final int abc_ratingbar_small_material = 2131230787;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230788;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230789;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230790;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230791;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230792;
    public static final int abc_seekbar_thumb_material = 2131230793;
    public static final int abc_seekbar_tick_mark_material = 2131230794;
    public static final int abc_seekbar_track_material = 2131230795;
    public static final int abc_spinner_mtrl_am_alpha = 2131230796;
    public static final int abc_spinner_textfield_background_material = 2131230797;
    public static final int abc_switch_thumb_material = 2131230798;
    public static final int abc_switch_track_mtrl_alpha = 2131230799;
    public static final int abc_tab_indicator_material = 2131230800;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230801;
    public static final int abc_text_cursor_material = 2131230802;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230806;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230807;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230808;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230811;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230812;
    public static final int abc_textfield_search_material = 2131230813;
    public static final int abc_vector_test = 2131230814;
    /**
     * The run breaks here, with a jump of five from abc_vector_test, and more jumps follow. The
     * numbers therefore do not count entries, and a field's position in this class cannot be
     * worked out from its value or the other way round.
     */
    public static final int accept_marketplace_transfer = 2131230819;
    public static final int access_alarm = 2131230820;
    /**
     * A jump of fifteen from access_alarm; the two entries on this line and the next are adjacent
     * to each other.
     */
    public static final int avd_hide_password = 2131230835;
    public static final int avd_show_password = 2131230836;
    /**
     * The bt_ prefixed fields run contiguously from here, each one above the last, through
     * bt_submit_button_background. The btn_ entries and the following fields continue the same
     * sequence without a gap up to card_chevron_right.
     */
    public static final int bt_ic_amex = 2131230853;
    public static final int bt_ic_camera = 2131230854;
    public static final int bt_ic_camera_dark = 2131230855;
    public static final int bt_ic_card = 2131230856;
    public static final int bt_ic_card_dark = 2131230857;
    public static final int bt_ic_cardholder_name = 2131230858;
    public static final int bt_ic_cardholder_name_dark = 2131230859;
    public static final int bt_ic_delete_forever = 2131230860;
    public static final int bt_ic_diners_club = 2131230861;
    public static final int bt_ic_discover = 2131230862;
    public static final int bt_ic_google_pay = 2131230863;
    public static final int bt_ic_hiper = 2131230864;
    public static final int bt_ic_hipercard = 2131230865;
    public static final int bt_ic_jcb = 2131230866;
    public static final int bt_ic_maestro = 2131230867;
    public static final int bt_ic_mastercard = 2131230868;
    public static final int bt_ic_mobile_number = 2131230869;
    public static final int bt_ic_mobile_number_dark = 2131230870;
    public static final int bt_ic_paypal = 2131230871;
    public static final int bt_ic_postal_code = 2131230872;
    public static final int bt_ic_postal_code_dark = 2131230873;
    public static final int bt_ic_sms_code = 2131230874;
    public static final int bt_ic_sms_code_dark = 2131230875;
    public static final int bt_ic_unionpay = 2131230876;
    public static final int bt_ic_unknown = 2131230877;
    public static final int bt_ic_vaulted_amex = 2131230878;
    public static final int bt_ic_vaulted_diners_club = 2131230879;
    public static final int bt_ic_vaulted_discover = 2131230880;
    public static final int bt_ic_vaulted_hiper = 2131230881;
    public static final int bt_ic_vaulted_hipercard = 2131230882;
    public static final int bt_ic_vaulted_jcb = 2131230883;
    public static final int bt_ic_vaulted_maestro = 2131230884;
    public static final int bt_ic_vaulted_mastercard = 2131230885;
    public static final int bt_ic_vaulted_paypal = 2131230886;
    public static final int bt_ic_vaulted_unionpay = 2131230887;
    public static final int bt_ic_vaulted_unknown = 2131230888;
    public static final int bt_ic_vaulted_venmo = 2131230889;
    public static final int bt_ic_vaulted_visa = 2131230890;
    public static final int bt_ic_venmo = 2131230891;
    public static final int bt_ic_visa = 2131230892;
    public static final int bt_list_view_divider = 2131230893;
    public static final int bt_payment_button_background = 2131230894;
    public static final int bt_payment_method_list_item_bg = 2131230895;
    public static final int bt_submit_button_background = 2131230896;
    public static final int btn_checkbox_checked_mtrl = 2131230897;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230898;
    public static final int btn_checkbox_unchecked_mtrl = 2131230899;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230900;
    public static final int btn_radio_off_mtrl = 2131230901;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230902;
    public static final int btn_radio_on_mtrl = 2131230903;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230904;
    public static final int button_gradient = 2131230905;
    public static final int cancel = 2131230906;
    public static final int card_chevron_left = 2131230907;
    public static final int card_chevron_right = 2131230908;
    /**
     * chevron_left has no initializer, which Java allows for a static final only because the
     * static block assigns it exactly once; dropping that assignment or adding a second one fails
     * compilation. Its value there is one below chevron_right, so ordering by value still matches
     * the declarations.
     */
    public static final int chevron_left;
    /**
     * chevron_right is a compile-time constant while its neighbour chevron_left is not. Only this
     * one may appear as a switch case label or inside another constant expression, so code that
     * handles the pair together has to compare chevron_left at run time, for example with an if
     * statement.
     */
    public static final int chevron_right = 2131230913;
    /**
     * The cio_ prefixed fields form an unbroken run of eight values ending at cio_paypal_logo.
     */
    public static final int cio_card_io_logo = 2131230914;
    public static final int cio_ic_amex = 2131230915;
    public static final int cio_ic_discover = 2131230916;
    public static final int cio_ic_jcb = 2131230917;
    public static final int cio_ic_mastercard = 2131230918;
    public static final int cio_ic_paypal_monogram = 2131230919;
    public static final int cio_ic_visa = 2131230920;
    public static final int cio_paypal_logo = 2131230921;
    /**
     * The value jumps by eleven from cio_paypal_logo; close_button and close_button_gray are
     * adjacent, and common_full_open_on_phone then skips one value.
     */
    public static final int close_button = 2131230932;
    public static final int close_button_gray = 2131230933;
    public static final int common_full_open_on_phone = 2131230935;
    /**
     * The common_ signin fields that start here form an unbroken run of eighteen values, one per
     * line, ending at the text_light_normal_background entry.
     */
    public static final int common_google_signin_btn_icon_dark = 2131230936;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230937;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230938;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230939;
    public static final int common_google_signin_btn_icon_disabled = 2131230940;
    public static final int common_google_signin_btn_icon_light = 2131230941;
    public static final int common_google_signin_btn_icon_light_focused = 2131230942;
    public static final int common_google_signin_btn_icon_light_normal = 2131230943;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230944;
    public static final int common_google_signin_btn_text_dark = 2131230945;
    public static final int common_google_signin_btn_text_dark_focused = 2131230946;
    public static final int common_google_signin_btn_text_dark_normal = 2131230947;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230948;
    public static final int common_google_signin_btn_text_disabled = 2131230949;
    public static final int common_google_signin_btn_text_light = 2131230950;
    public static final int common_google_signin_btn_text_light_focused = 2131230951;
    public static final int common_google_signin_btn_text_light_normal = 2131230952;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230953;
    /**
     * The value leaps by eighty-five here, the widest gap so far, and the six design_ fields that
     * follow are contiguous.
     */
    public static final int design_bottom_navigation_item_background = 2131231038;
    public static final int design_fab_background = 2131231039;
    public static final int design_ic_visibility = 2131231040;
    public static final int design_ic_visibility_off = 2131231041;
    public static final int design_password_eye = 2131231042;
    public static final int design_snackbar_background = 2131231043;
    public static final int edit_text_cursor = 2131231048;
    public static final int experience_event_date_oval = 2131231095;
    public static final int experience_event_rounded_background = 2131231096;
    public static final int experience_remaining_border = 2131231097;
    public static final int experience_stand_image_tbr = 2131231098;
    public static final int googleg_disabled_color_18 = 2131231107;
    public static final int googleg_standard_color_18 = 2131231108;
    public static final int gray_rect_border = 2131231116;
    public static final int green_checkmark = 2131231117;
    public static final int ic_calendar_black_24dp = 2131231151;
    public static final int ic_cancel_black_24dp = 2131231153;
    /**
     * Another blank final assigned in the static block. Because it is not a constant expression, a
     * class reading it holds a reference to this field rather than an inlined number, so a new
     * value in the static block reaches existing readers without recompiling them, unlike a change
     * to the constant fields around it.
     */
    public static final int ic_check_circle_green_24dp;
    public static final int ic_clear_black_24dp = 2131231169;
    public static final int ic_edit_black_24dp = 2131231182;
    public static final int ic_keyboard_arrow_left_black_24dp = 2131231207;
    public static final int ic_keyboard_arrow_right_black_24dp = 2131231208;
    public static final int ic_launcher_background = 2131231211;
    public static final int ic_launcher_foreground = 2131231212;
    public static final int ic_menu_arrow_down_black_24dp = 2131231222;
    public static final int ic_menu_arrow_up_black_24dp = 2131231223;
    /**
     * The four ic_mtrl fields that begin here are consecutive, followed by a jump of sixty-seven
     * to icon_money_gray.
     */
    public static final int ic_mtrl_checked_circle = 2131231226;
    public static final int ic_mtrl_chip_checked_black = 2131231227;
    public static final int ic_mtrl_chip_checked_circle = 2131231228;
    public static final int ic_mtrl_chip_close_circle = 2131231229;
    public static final int icon_money_gray = 2131231296;
    public static final int minus_button = 2131231336;
    /**
     * The mtrl_ group from modal_close_button through mtrl_tabs_default_indicator is a contiguous
     * run of ten values.
     */
    public static final int modal_close_button = 2131231433;
    public static final int mtrl_dialog_background = 2131231434;
    public static final int mtrl_dropdown_arrow = 2131231435;
    public static final int mtrl_ic_arrow_drop_down = 2131231436;
    public static final int mtrl_ic_arrow_drop_up = 2131231437;
    public static final int mtrl_ic_cancel = 2131231438;
    public static final int mtrl_ic_error = 2131231439;
    public static final int mtrl_popupmenu_background = 2131231440;
    public static final int mtrl_popupmenu_background_dark = 2131231441;
    public static final int mtrl_tabs_default_indicator = 2131231442;
    public static final int navigation_empty_icon = 2131231444;
    public static final int no_item_placeholder = 2131231446;
    /**
     * The notification_ and notify_ fields from here take twelve consecutive values, one per line.
     */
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
    public static final int order_state_border = 2131231461;
    /**
     * pill is also assigned in the static block, and its value there, 2131231548, is one below
     * placeholder_experience on the next line, so declaration order and value order still agree.
     */
    public static final int pill;
    public static final int placeholder_experience = 2131231549;
    public static final int plus_button = 2131231552;
    /**
     * These three outline fields are blank finals given three consecutive values by the static
     * block, ending two below rounded_rectangle. None of them can be used where Java requires a
     * constant expression, such as a case label or an annotation element value.
     */
    public static final int rounded_button_background_outline_accent;
    public static final int rounded_button_background_outline_black;
    public static final int rounded_button_background_outline_gray;
    public static final int rounded_rectangle = 2131231684;
    /**
     * stand_placeholder gets its value in the static block too, which places it between
     * rounded_rectangle and sth_transition by value as well as by position.
     */
    public static final int stand_placeholder;
    public static final int sth_transition = 2131231727;
    public static final int test_custom_background = 2131231738;
    public static final int tooltip_frame_dark = 2131231749;
    public static final int tooltip_frame_light = 2131231750;
    /**
     * white_rect_border holds the largest value declared here, 113 above tooltip_frame_light.
     * Every value in the class, this one included, is below Integer.MAX_VALUE, so none of them
     * wraps to a negative int.
     */
    public static final int white_rect_border = 2131231863;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // Runs once, when the class is initialized; each statement assigns a different blank final
        // exactly once, as Java requires, and none reads another field, so the order of these
        // statements could change without effect.
        chevron_left = 2131230912;
        // This value falls between ic_cancel_black_24dp and ic_clear_black_24dp, matching where
        // the field is declared.
        ic_check_circle_green_24dp = 2131231157;
        pill = 2131231548;
        // Three consecutive values for the three outline fields, in the same order as their
        // declarations above.
        rounded_button_background_outline_accent = 2131231680;
        rounded_button_background_outline_black = 2131231681;
        rounded_button_background_outline_gray = 2131231682;
        // The last assignment in the block; any field later declared above without an initializer
        // needs its own assignment here, or compilation fails because a static final would be left
        // unassigned.
        stand_placeholder = 2131231719;
    }
}
