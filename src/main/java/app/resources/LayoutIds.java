/*
 * Maps names to fixed int values as public static final constants and holds no state or methods of
 * its own. Each constant has a literal initializer, so it is a compile-time constant that javac
 * copies into every class that reads it; changing a value here has no effect on already compiled
 * callers until they are recompiled too. The values rise strictly in declaration order, which
 * keeps every value distinct, but they are not contiguous: runs of consecutive values alternate
 * with gaps.
 */
package app.resources;

/**
 * Declared final with no explicit constructor, so Java gives it an implicit public no-argument
 * constructor; creating an instance is possible but adds nothing, since every member is static.
 */
public final class LayoutIds {
    /**
     * First value in the table; the 28 names from here through abc_tooltip take the consecutive
     * values 2131558401 to 2131558428, one apart each.
     */
    public static final int abc_action_bar_title_item = 2131558401;

    public static final int abc_action_bar_up_container = 2131558402;

    public static final int abc_action_menu_item_layout = 2131558403;

    public static final int abc_action_menu_layout = 2131558404;

    public static final int abc_action_mode_bar = 2131558405;

    public static final int abc_action_mode_close_item_material = 2131558406;

    public static final int abc_activity_chooser_view = 2131558407;

    public static final int abc_activity_chooser_view_list_item = 2131558408;

    public static final int abc_alert_dialog_button_bar_material = 2131558409;

    public static final int abc_alert_dialog_material = 2131558410;

    public static final int abc_alert_dialog_title_material = 2131558411;

    public static final int abc_cascading_menu_item_layout = 2131558412;

    public static final int abc_dialog_title_material = 2131558413;

    public static final int abc_expanded_menu_layout = 2131558414;

    public static final int abc_list_menu_item_checkbox = 2131558415;

    public static final int abc_list_menu_item_icon = 2131558416;

    public static final int abc_list_menu_item_layout = 2131558417;

    public static final int abc_list_menu_item_radio = 2131558418;

    public static final int abc_popup_menu_header_item_layout = 2131558419;

    public static final int abc_popup_menu_item_layout = 2131558420;

    public static final int abc_screen_content_include = 2131558421;

    public static final int abc_screen_simple = 2131558422;

    public static final int abc_screen_simple_overlay_action_mode = 2131558423;

    public static final int abc_screen_toolbar = 2131558424;

    public static final int abc_search_dropdown_item_icons_2line = 2131558425;

    public static final int abc_search_view = 2131558426;

    public static final int abc_select_dialog_material = 2131558427;

    public static final int abc_tooltip = 2131558428;

    /**
     * A gap opens here: the previous value is 2131558428 and this one is 2131558496, so the 67
     * values in between have no name in this class.
     */
    public static final int activity_vnorder_ui = 2131558496;

    /**
     * Steps by 11 from activity_vnorder_ui, then by 3 to bt_add_card.
     */
    public static final int bottomsheet_experience_item_error = 2131558507;

    /**
     * Start of a gapless run of 14 bt_ entries, 2131558510 through 2131558523; all values in this
     * class are distinct, and an added entry that reused any number in this run would break that.
     */
    public static final int bt_add_card = 2131558510;

    public static final int bt_add_card_activity = 2131558511;

    public static final int bt_animated_button_view = 2131558512;

    public static final int bt_card_form_fields = 2131558513;

    public static final int bt_drop_in_activity = 2131558514;

    public static final int bt_edit_card = 2131558515;

    public static final int bt_enrollment_card = 2131558516;

    public static final int bt_expiration_date_item = 2131558517;

    public static final int bt_expiration_date_sheet = 2131558518;

    public static final int bt_payment_method_list_item = 2131558519;

    public static final int bt_section_divider = 2131558520;

    public static final int bt_vault_management_activity = 2131558521;

    public static final int bt_vault_manager_list_item = 2131558522;

    public static final int bt_vaulted_payment_method_card = 2131558523;

    /**
     * Follows bt_vaulted_payment_method_card after a step of 4, and is followed by a step of 49 to
     * custom_dialog.
     */
    public static final int checkout_preload_placeholder = 2131558527;

    public static final int custom_dialog = 2131558576;

    /**
     * The design_ names take 15 consecutive values, 2131558579 to 2131558593, three above
     * custom_dialog.
     */
    public static final int design_bottom_navigation_item = 2131558579;

    public static final int design_bottom_sheet_dialog = 2131558580;

    public static final int design_layout_snackbar = 2131558581;

    public static final int design_layout_snackbar_include = 2131558582;

    public static final int design_layout_tab_icon = 2131558583;

    public static final int design_layout_tab_text = 2131558584;

    public static final int design_menu_item_action_area = 2131558585;

    public static final int design_navigation_item = 2131558586;

    public static final int design_navigation_item_header = 2131558587;

    public static final int design_navigation_item_separator = 2131558588;

    public static final int design_navigation_item_subheader = 2131558589;

    public static final int design_navigation_menu = 2131558590;

    public static final int design_navigation_menu_item = 2131558591;

    public static final int design_text_input_end_icon = 2131558592;

    public static final int design_text_input_start_icon = 2131558593;

    /**
     * Steps by 15 from design_text_input_start_icon, leaving 14 values unnamed.
     */
    public static final int experience_menu_placeholder = 2131558608;

    /**
     * The fragment_ entries are not contiguous; for example this one is 2131558617 and
     * fragment_addtocart is 2131558619, leaving 2131558618 unnamed here.
     */
    public static final int fragment_accept_marketplace_transfer = 2131558617;

    public static final int fragment_addtocart = 2131558619;

    public static final int fragment_checkout = 2131558625;

    public static final int fragment_custom_tip_dialog = 2131558626;

    public static final int fragment_date_metadata = 2131558627;

    public static final int fragment_delivery_seat_metadata = 2131558628;

    /**
     * Five consecutive values from 2131558633 to 2131558637 cover the fragment_experience_ names,
     * then the next step is 21 to fragment_main.
     */
    public static final int fragment_experience_detail = 2131558633;

    public static final int fragment_experience_detail_deep_link = 2131558634;

    public static final int fragment_experience_event_date = 2131558635;

    public static final int fragment_experience_menu = 2131558636;

    public static final int fragment_experience_transfer = 2131558637;

    public static final int fragment_main = 2131558658;

    public static final int fragment_metadata_manager = 2131558662;

    public static final int fragment_modifierpicker = 2131558663;

    public static final int fragment_my_orders_content = 2131558665;

    public static final int fragment_myorders = 2131558666;

    public static final int fragment_noorders = 2131558669;

    public static final int fragment_number_picker_bottom_sheet_dialog = 2131558670;

    public static final int fragment_ordersummary = 2131558673;

    public static final int fragment_phonecollection = 2131558675;

    /**
     * Steps by 14 from fragment_phonecollection, from 2131558675 to 2131558689.
     */
    public static final int fragment_rich_checkout = 2131558689;

    public static final int fragment_seat_metadata = 2131558691;

    public static final int fragment_standmenu = 2131558698;

    public static final int fragment_stands = 2131558699;

    public static final int fragment_text_metadata = 2131558703;

    public static final int fragment_timepicker = 2131558706;

    public static final int fragment_transferred_awarded_experiences = 2131558707;

    /**
     * The item_ block starts 26 above fragment_transferred_awarded_experiences; its first seven
     * names run consecutively to 2131558739.
     */
    public static final int item_cartentry = 2131558733;

    public static final int item_experience_event = 2131558734;

    public static final int item_experience_event_initial = 2131558735;

    public static final int item_experience_event_section = 2131558736;

    public static final int item_experience_event_section_first = 2131558737;

    public static final int item_experience_menu = 2131558738;

    public static final int item_experience_menu_no_separator = 2131558739;

    /**
     * A second consecutive item_ run of seven, 2131558746 to 2131558752, follows a step of 7.
     */
    public static final int item_menuitem = 2131558746;

    public static final int item_menuitem_no_separator = 2131558747;

    public static final int item_menusection = 2131558748;

    public static final int item_modifier = 2131558749;

    public static final int item_my_orders = 2131558750;

    public static final int item_my_orders_none = 2131558751;

    public static final int item_my_orders_section = 2131558752;

    public static final int item_purchased_experience = 2131558754;

    public static final int item_separator_view = 2131558756;

    public static final int item_stand = 2131558757;

    public static final int item_summary = 2131558758;

    /**
     * Steps by 4 from item_summary; the list_ names below then sit at 2131558764, 2131558765 and
     * 2131558767, with 2131558766 left out.
     */
    public static final int layout_payment_card = 2131558762;

    public static final int list_item_error_dialog = 2131558764;

    public static final int list_item_error_list_item = 2131558765;

    public static final int list_screen_preloader = 2131558767;

    /**
     * From here the 28 mtrl_ entries and my_orders_placeholder form an unbroken run of 29 values,
     * 2131558774 to 2131558802.
     */
    public static final int mtrl_alert_dialog = 2131558774;

    public static final int mtrl_alert_dialog_actions = 2131558775;

    public static final int mtrl_alert_dialog_title = 2131558776;

    public static final int mtrl_alert_select_dialog_item = 2131558777;

    public static final int mtrl_alert_select_dialog_multichoice = 2131558778;

    public static final int mtrl_alert_select_dialog_singlechoice = 2131558779;

    public static final int mtrl_calendar_day = 2131558780;

    public static final int mtrl_calendar_day_of_week = 2131558781;

    public static final int mtrl_calendar_days_of_week = 2131558782;

    public static final int mtrl_calendar_horizontal = 2131558783;

    public static final int mtrl_calendar_month = 2131558784;

    public static final int mtrl_calendar_month_labeled = 2131558785;

    public static final int mtrl_calendar_month_navigation = 2131558786;

    public static final int mtrl_calendar_months = 2131558787;

    public static final int mtrl_calendar_vertical = 2131558788;

    public static final int mtrl_calendar_year = 2131558789;

    public static final int mtrl_layout_snackbar = 2131558790;

    public static final int mtrl_layout_snackbar_include = 2131558791;

    public static final int mtrl_picker_actions = 2131558792;

    public static final int mtrl_picker_dialog = 2131558793;

    public static final int mtrl_picker_fullscreen = 2131558794;

    public static final int mtrl_picker_header_dialog = 2131558795;

    public static final int mtrl_picker_header_fullscreen = 2131558796;

    public static final int mtrl_picker_header_selection_text = 2131558797;

    public static final int mtrl_picker_header_title_text = 2131558798;

    public static final int mtrl_picker_header_toggle = 2131558799;

    public static final int mtrl_picker_text_input_date = 2131558800;

    public static final int mtrl_picker_text_input_date_range = 2131558801;

    public static final int my_orders_placeholder = 2131558802;

    /**
     * After a step of 3, not_available_bottom_sheet and the 15 notification_ names run
     * consecutively from 2131558805 to 2131558820, 16 values.
     */
    public static final int not_available_bottom_sheet = 2131558805;

    public static final int notification_action = 2131558806;

    public static final int notification_action_tombstone = 2131558807;

    public static final int notification_media_action = 2131558808;

    public static final int notification_media_cancel_action = 2131558809;

    public static final int notification_template_big_media = 2131558810;

    public static final int notification_template_big_media_custom = 2131558811;

    public static final int notification_template_big_media_narrow = 2131558812;

    public static final int notification_template_big_media_narrow_custom = 2131558813;

    public static final int notification_template_custom_big = 2131558814;

    public static final int notification_template_icon_group = 2131558815;

    public static final int notification_template_lines_media = 2131558816;

    public static final int notification_template_media = 2131558817;

    public static final int notification_template_media_custom = 2131558818;

    public static final int notification_template_part_chronometer = 2131558819;

    public static final int notification_template_part_time = 2131558820;

    /**
     * The widest step in the table: 98 from notification_template_part_time (2131558820) to
     * 2131558918.
     */
    public static final int promo_code_dialog = 2131558918;

    /**
     * The three select_dialog_ names take 2131558944 to 2131558946, 26 above promo_code_dialog.
     */
    public static final int select_dialog_item_material = 2131558944;

    public static final int select_dialog_multichoice_material = 2131558945;

    public static final int select_dialog_singlechoice_material = 2131558946;

    /**
     * summary_preloader and the next entry are adjacent (2131558962, 2131558963), then a step of 9
     * leads to the test_ names.
     */
    public static final int summary_preloader = 2131558962;

    public static final int support_simple_spinner_dropdown_item = 2131558963;

    /**
     * The seven test_ and five text_view_ names share one gapless run of 12 values, 2131558972 to
     * 2131558983.
     */
    public static final int test_action_chip = 2131558972;

    public static final int test_design_checkbox = 2131558973;

    public static final int test_reflow_chipgroup = 2131558974;

    public static final int test_toolbar = 2131558975;

    public static final int test_toolbar_custom_background = 2131558976;

    public static final int test_toolbar_elevation = 2131558977;

    public static final int test_toolbar_surface = 2131558978;

    public static final int text_view_with_line_height_from_appearance = 2131558979;

    public static final int text_view_with_line_height_from_layout = 2131558980;

    public static final int text_view_with_line_height_from_style = 2131558981;

    public static final int text_view_with_theme_line_height = 2131558982;

    public static final int text_view_without_line_height = 2131558983;

    /**
     * Steps by 8 from text_view_without_line_height.
     */
    public static final int tip_suggestion_item = 2131558991;

    /**
     * Steps by 11 from tip_suggestion_item and then by 4 to zxing_barcode_scanner.
     */
    public static final int view_cart_bottom_sheet = 2131559002;

    public static final int zxing_barcode_scanner = 2131559006;

    /**
     * Last and highest value in the class; any name added after it in declaration order would need
     * a value above 2131559007 to keep the ascending order.
     */
    public static final int zxing_capture = 2131559007;
}
