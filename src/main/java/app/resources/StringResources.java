/*
 * Declares a fixed table of public static final int constants and nothing else: no methods, no
 * instance state and no code paths, so nothing changes at run time and no call order applies. From
 * the second constant on, names appear in case-sensitive character order, and the values rise
 * strictly in that same order. The table holds 450 constants spread over the 2266 values from
 * 2131951640 to 2131953905. Every field is a compile-time constant, so Java copies each literal
 * into any class that reads it, and a changed value reaches only code that is recompiled against
 * this file.
 */
package app.resources;

/**
 * Final, so it cannot be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance would hold nothing because every member is static. A new entry
 * keeps compile-time inlining and can serve as a switch case label only if it stays static final
 * with a constant initializer.
 */
public final class StringResources
{
    /**
     * Stands apart from the sorted block below and holds the smallest value in the table. The next
     * value, 2131951647, is 7 higher, so the six values from 2131951641 to 2131951646 have no
     * constant in this class. Its name is used as it stands.
     */
    public static final int  unnamedStringId                                         =2131951640;

    /**
     * From here down, names sort by character code: uppercase letters (65 to 90) come before the
     * underscore (95), and the underscore comes before lowercase letters (97 to 122). Values climb
     * with the names. This first group forms an unbroken run of 27 constants, from 2131951647 to
     * 2131951673, each exactly one above the one before it.
     */
    public static final int  abc_action_bar_home_description                         =2131951647;
    public static final int  abc_action_bar_up_description                           =2131951648;
    public static final int  abc_action_menu_overflow_description                    =2131951649;
    public static final int  abc_action_mode_done                                    =2131951650;
    /**
     * abc_activity_chooser_view_see_all sorts before abc_activitychooserview_choose_application
     * because, after the shared abc_activity, the underscore (95) is below 'c' (99).
     */
    public static final int  abc_activity_chooser_view_see_all                       =2131951651;
    public static final int  abc_activitychooserview_choose_application              =2131951652;
    /**
     * abc_capital_off comes before abc_capital_on because 'f' sorts before 'n'. Their values,
     * 2131951653 and 2131951654, follow the same order.
     */
    public static final int  abc_capital_off                                         =2131951653;
    public static final int  abc_capital_on                                          =2131951654;
    /**
     * The nine shortcut-label constants from abc_menu_alt_shortcut_label to
     * abc_menu_sym_shortcut_label sit in name order on 2131951655 to 2131951663.
     * abc_prepend_shortcut_label follows on 2131951664 because 'p' sorts after 'm'.
     */
    public static final int  abc_menu_alt_shortcut_label                             =2131951655;
    public static final int  abc_menu_ctrl_shortcut_label                            =2131951656;
    public static final int  abc_menu_delete_shortcut_label                          =2131951657;
    public static final int  abc_menu_enter_shortcut_label                           =2131951658;
    public static final int  abc_menu_function_shortcut_label                        =2131951659;
    public static final int  abc_menu_meta_shortcut_label                            =2131951660;
    public static final int  abc_menu_shift_shortcut_label                           =2131951661;
    public static final int  abc_menu_space_shortcut_label                           =2131951662;
    public static final int  abc_menu_sym_shortcut_label                             =2131951663;
    public static final int  abc_prepend_shortcut_label                              =2131951664;
    /**
     * abc_search_hint comes before the abc_searchview_ entries because the underscore after
     * "search" is below 'v'.
     */
    public static final int  abc_search_hint                                         =2131951665;
    public static final int  abc_searchview_description_clear                        =2131951666;
    public static final int  abc_searchview_description_query                        =2131951667;
    public static final int  abc_searchview_description_search                       =2131951668;
    public static final int  abc_searchview_description_submit                       =2131951669;
    public static final int  abc_searchview_description_voice                        =2131951670;
    public static final int  abc_shareactionprovider_share_with                      =2131951671;
    public static final int  abc_shareactionprovider_share_with_application          =2131951672;
    public static final int  abc_toolbar_collapse_description                        =2131951673;
    /**
     * 2131951675 is two above abc_toolbar_collapse_description's 2131951673, so 2131951674 has no
     * constant here. Steps larger than one recur throughout the table, and nothing in this class
     * relies on the skipped values.
     */
    public static final int  accept_failed                                           =2131951675;
    public static final int  accept_success                                          =2131951676;
    public static final int  accept_transfer_not_found                               =2131951677;
    /**
     * accepted sorts after accept_transfer_not_found because, after "accept", the underscore (95)
     * is below 'e' (101).
     */
    public static final int  accepted                                                =2131951678;
    /**
     * Steps 36 from accepted's 2131951678 to 2131951714.
     */
    public static final int  active_redeem_image_content_description                 =2131951714;
    public static final int  addItems                                                =2131951717;
    /**
     * addItems, addMore and addToOrder hold 2131951717, 2131951718 and 2131951719. No int lies
     * strictly between 2131951718 and 2131951719, so a new name that sorts between addMore and
     * addToOrder cannot keep both the name order and the rising values. Either the neighbouring
     * values change, or the pattern breaks at that point.
     */
    public static final int  addMore                                                 =2131951718;
    public static final int  addToOrder                                              =2131951719;
    /**
     * add_a_promo_code follows the camel-case add entries because the underscore (95) sorts after
     * every uppercase letter.
     */
    public static final int  add_a_promo_code                                        =2131951720;
    /**
     * app_name is 2131951740 and app_version is 2131951742, so 2131951741 has no constant.
     * appbar_scrolling_view_behavior sorts after both because "app_" sorts before "appb".
     */
    public static final int  app_name                                                =2131951740;
    public static final int  app_version                                             =2131951742;
    public static final int  appbar_scrolling_view_behavior                          =2131951743;
    public static final int  apply_code                                              =2131951746;
    /**
     * authorizationFailed sorts before authorized because they first differ at the tenth
     * character, where 'a' comes before 'e'.
     */
    public static final int  authorizationFailed                                     =2131951766;
    public static final int  authorized                                              =2131951767;
    public static final int  back                                                    =2131951769;
    public static final int  blank_field_error_message                               =2131951780;
    public static final int  bottom_sheet_behavior                                   =2131951782;
    /**
     * Starts the longest unbroken run in the table: 64 constants from bt_add_card to bt_year on
     * 2131951783 to 2131951846, with no value skipped. Any insertion inside the run pushes every
     * later value in it.
     */
    public static final int  bt_add_card                                             =2131951783;
    public static final int  bt_cancel                                               =2131951784;
    public static final int  bt_card_details                                         =2131951785;
    /**
     * The bt_card_ names sort before bt_cardholder_name_required because the underscore after
     * "card" is below 'h'.
     */
    public static final int  bt_card_not_accepted                                    =2131951786;
    public static final int  bt_card_number_invalid                                  =2131951787;
    public static final int  bt_card_number_required                                 =2131951788;
    public static final int  bt_cardholder_name_required                             =2131951789;
    public static final int  bt_cid                                                  =2131951790;
    public static final int  bt_confirm                                              =2131951791;
    public static final int  bt_confirm_enrollment                                   =2131951792;
    public static final int  bt_country_code_invalid                                 =2131951793;
    public static final int  bt_country_code_required                                =2131951794;
    public static final int  bt_cvc                                                  =2131951795;
    public static final int  bt_cvn                                                  =2131951796;
    /**
     * bt_cvv comes before bt_cvv_invalid and bt_cvv_required because a name that is a prefix of
     * another sorts first. The same rule orders bt_confirm before bt_confirm_enrollment.
     */
    public static final int  bt_cvv                                                  =2131951797;
    public static final int  bt_cvv_invalid                                          =2131951798;
    public static final int  bt_cvv_required                                         =2131951799;
    public static final int  bt_delete                                               =2131951800;
    public static final int  bt_delete_confirmation_description                      =2131951801;
    public static final int  bt_delete_confirmation_title                            =2131951802;
    /**
     * The fourteen bt_descriptor_ constants fill 2131951803 to 2131951816 in name order.
     * bt_descriptor_hiper comes before bt_descriptor_hipercard by the prefix rule.
     */
    public static final int  bt_descriptor_amex                                      =2131951803;
    public static final int  bt_descriptor_diners                                    =2131951804;
    public static final int  bt_descriptor_discover                                  =2131951805;
    public static final int  bt_descriptor_google_pay                                =2131951806;
    public static final int  bt_descriptor_hiper                                     =2131951807;
    public static final int  bt_descriptor_hipercard                                 =2131951808;
    public static final int  bt_descriptor_jcb                                       =2131951809;
    public static final int  bt_descriptor_maestro                                   =2131951810;
    public static final int  bt_descriptor_mastercard                                =2131951811;
    public static final int  bt_descriptor_pay_with_venmo                            =2131951812;
    public static final int  bt_descriptor_paypal                                    =2131951813;
    public static final int  bt_descriptor_unionpay                                  =2131951814;
    public static final int  bt_descriptor_unknown                                   =2131951815;
    public static final int  bt_descriptor_visa                                      =2131951816;
    public static final int  bt_done                                                 =2131951817;
    public static final int  bt_edit                                                 =2131951818;
    public static final int  bt_expiration_invalid                                   =2131951819;
    public static final int  bt_expiration_required                                  =2131951820;
    public static final int  bt_form_hint_card_number                                =2131951821;
    public static final int  bt_form_hint_cardholder_name                            =2131951822;
    public static final int  bt_form_hint_country_code                               =2131951823;
    public static final int  bt_form_hint_cvv                                        =2131951824;
    public static final int  bt_form_hint_expiration                                 =2131951825;
    public static final int  bt_form_hint_mobile_number                              =2131951826;
    public static final int  bt_form_hint_postal_code                                =2131951827;
    public static final int  bt_mobile_number_invalid                                =2131951828;
    public static final int  bt_mobile_number_required                               =2131951829;
    public static final int  bt_month                                                =2131951830;
    public static final int  bt_next                                                 =2131951831;
    public static final int  bt_other                                                =2131951832;
    public static final int  bt_postal_code_invalid                                  =2131951833;
    public static final int  bt_postal_code_required                                 =2131951834;
    public static final int  bt_recent                                               =2131951835;
    public static final int  bt_scan_with_card_io                                    =2131951836;
    public static final int  bt_select_payment_method                                =2131951837;
    public static final int  bt_sms_code                                             =2131951838;
    public static final int  bt_sms_code_required                                    =2131951839;
    public static final int  bt_sms_code_sent_to                                     =2131951840;
    public static final int  bt_unionpay_mobile_number_explanation                   =2131951841;
    public static final int  bt_unionpay_sms_code_invalid                            =2131951842;
    public static final int  bt_use_a_different_phone_number                         =2131951843;
    public static final int  bt_vault_manager_delete_failure                         =2131951844;
    public static final int  bt_vault_manager_title                                  =2131951845;
    public static final int  bt_year                                                 =2131951846;
    /**
     * bummer at 2131951861 is 15 above bt_year's 2131951846, which closes the run that started at
     * bt_add_card.
     */
    public static final int  bummer                                                  =2131951861;
    public static final int  cancel                                                  =2131951873;
    public static final int  cancel_transfer                                         =2131951874;
    public static final int  cant_create_cart_for_reorder                            =2131951877;
    /**
     * cardNumber sorts after cant_create_cart_for_reorder because the third characters differ, 'n'
     * against 'r'. Their values, 2131951877 and 2131951879, keep that order.
     */
    public static final int  cardNumber                                              =2131951879;
    public static final int  character_counter_content_description                   =2131951894;
    public static final int  character_counter_overflowed_content_description        =2131951895;
    public static final int  character_counter_pattern                               =2131951896;
    /**
     * The camel-case checkout names (checkoutRemainingBalance, checkoutVcBalance, checkoutVcName)
     * come before checkout_forgot_something, since uppercase letters sort below the underscore.
     * Their values run from 2131951907 to 2131951910.
     */
    public static final int  checkoutRemainingBalance                                =2131951907;
    public static final int  checkoutVcBalance                                       =2131951908;
    public static final int  checkoutVcName                                          =2131951909;
    public static final int  checkout_forgot_something                               =2131951910;
    public static final int  checkout_update_button_text                             =2131951911;
    public static final int  chip_text                                               =2131951912;
    /**
     * claimNow is 2131951914, so 2131951913 has no constant. clearCart follows on 2131951915, and
     * clear_text_end_icon_content_description on 2131951917, with 'C' ahead of the underscore.
     */
    public static final int  claimNow                                                =2131951914;
    public static final int  clearCart                                               =2131951915;
    public static final int  clear_text_end_icon_content_description                =2131951917;
    public static final int  close                                                   =2131951920;
    /**
     * A run of 18 constants sharing the common_ prefix fills 2131951924 to 2131951941 without a
     * skipped value.
     */
    public static final int  common_google_play_services_enable_button               =2131951924;
    public static final int  common_google_play_services_enable_text                 =2131951925;
    public static final int  common_google_play_services_enable_title                =2131951926;
    public static final int  common_google_play_services_install_button              =2131951927;
    public static final int  common_google_play_services_install_text                =2131951928;
    public static final int  common_google_play_services_install_title               =2131951929;
    public static final int  common_google_play_services_notification_channel_name   =2131951930;
    public static final int  common_google_play_services_notification_ticker         =2131951931;
    public static final int  common_google_play_services_unknown_issue               =2131951932;
    public static final int  common_google_play_services_unsupported_text            =2131951933;
    public static final int  common_google_play_services_update_button               =2131951934;
    public static final int  common_google_play_services_update_text                 =2131951935;
    public static final int  common_google_play_services_update_title                =2131951936;
    public static final int  common_google_play_services_updating_text               =2131951937;
    public static final int  common_google_play_services_wear_update_text            =2131951938;
    public static final int  common_open_on_phone                                    =2131951939;
    public static final int  common_signin_button_text                               =2131951940;
    public static final int  common_signin_button_text_long                          =2131951941;
    /**
     * completedStatus sorts after the common_ block because "comp" follows "comm". Its value,
     * 2131951944, is three above common_signin_button_text_long.
     */
    public static final int  completedStatus                                         =2131951944;
    public static final int  config_generic_error                                    =2131951947;
    public static final int  config_json_error                                       =2131951948;
    public static final int  config_serialize_error                                  =2131951949;
    public static final int  contactUs                                               =2131951954;
    /**
     * custom_tip_dialog_title at 2131952072 is 118 above contactUs's 2131951954, one of the wider
     * steps in the table.
     */
    public static final int  custom_tip_dialog_title                                 =2131952072;
    public static final int  data_rates_disclaimer                                   =2131952074;
    public static final int  default_experience_item_quantity                        =2131952095;
    /**
     * deliveryFee on 2131952098 starts 25 consecutive values, ending at delivery_suite_fill on
     * 2131952122. deliveryFee leads the group because 'F' sorts before the underscore.
     */
    public static final int  deliveryFee                                             =2131952098;
    public static final int  delivery_alert_row_title                                =2131952099;
    public static final int  delivery_alert_seat_title                               =2131952100;
    public static final int  delivery_alert_section_title                            =2131952101;
    public static final int  delivery_checkout_title                                 =2131952102;
    public static final int  delivery_empty_section                                  =2131952103;
    public static final int  delivery_empty_section_row                              =2131952104;
    public static final int  delivery_empty_section_row_title                        =2131952105;
    public static final int  delivery_empty_section_title                            =2131952106;
    public static final int  delivery_hint_row                                       =2131952107;
    public static final int  delivery_hint_seat                                      =2131952108;
    public static final int  delivery_hint_section                                   =2131952109;
    public static final int  delivery_label_row                                      =2131952110;
    public static final int  delivery_label_seat                                     =2131952111;
    public static final int  delivery_label_section                                  =2131952112;
    public static final int  delivery_label_suite                                    =2131952113;
    public static final int  delivery_load_row                                       =2131952114;
    public static final int  delivery_load_row_title                                 =2131952115;
    public static final int  delivery_load_seat                                      =2131952116;
    public static final int  delivery_load_seat_title                                =2131952117;
    public static final int  delivery_load_section                                   =2131952118;
    public static final int  delivery_load_section_title                             =2131952119;
    public static final int  delivery_save                                           =2131952120;
    public static final int  delivery_seat_picker_title                              =2131952121;
    public static final int  delivery_suite_fill                                     =2131952122;
    /**
     * dining_access_caps at 2131952153 is 31 above delivery_suite_fill.
     */
    public static final int  dining_access_caps                                      =2131952153;
    public static final int  discount                                                =2131952155;
    public static final int  dismiss                                                 =2131952156;
    public static final int  done                                                    =2131952157;
    /**
     * The four email constants take 2131952182 to 2131952185. emailAddressValidationText,
     * emailHint, emailMyReceipt and emailReceipt follow uppercase order A, H, M, R.
     */
    public static final int  emailAddressValidationText                              =2131952182;
    public static final int  emailHint                                               =2131952183;
    public static final int  emailMyReceipt                                          =2131952184;
    public static final int  emailReceipt                                            =2131952185;
    public static final int  empty_offline_image_content_description                 =2131952191;
    public static final int  error_icon_content_description                          =2131952214;
    public static final int  error_invalid_email                                     =2131952215;
    public static final int  error_max_exceeded                                      =2131952216;
    public static final int  event                                                   =2131952228;
    public static final int  event_date_info                                         =2131952229;
    public static final int  events_in                                               =2131952236;
    /**
     * Starts a run of 17 constants, from experienceAvailableToRedeemExplanation on 2131952281 to
     * expirationDateHint on 2131952297. The camel-case experience names come before
     * experience_detail_image_content_description, and experiences follows
     * experience_remaining_text by the prefix rule.
     */
    public static final int  experienceAvailableToRedeemExplanation                  =2131952281;
    public static final int  experienceCountText                                     =2131952282;
    public static final int  experienceExpiredExplanation                            =2131952283;
    public static final int  experienceNotYetAvailableToRedeemExplanation            =2131952284;
    public static final int  experience_detail_image_content_description             =2131952285;
    public static final int  experience_detail_order_now                             =2131952286;
    public static final int  experience_event_date                                   =2131952287;
    public static final int  experience_event_date_picker_all_events                 =2131952288;
    public static final int  experience_event_date_select_an_event                   =2131952289;
    public static final int  experience_event_section_date                           =2131952290;
    public static final int  experience_not_found                                    =2131952291;
    public static final int  experience_picker_update                                =2131952292;
    public static final int  experience_redeemed_at_text                             =2131952293;
    public static final int  experience_remaining_text                               =2131952294;
    public static final int  experiences                                             =2131952295;
    public static final int  expirationDate                                          =2131952296;
    public static final int  expirationDateHint                                      =2131952297;
    /**
     * expired_caps sorts after expirationDateHint because "expira" comes before "expire". Its
     * value is 2131952300, three above.
     */
    public static final int  expired_caps                                            =2131952300;
    public static final int  exposed_dropdown_menu_content_description               =2131952302;
    public static final int  fab_transformation_scrim_behavior                       =2131952303;
    public static final int  fab_transformation_sheet_behavior                       =2131952304;
    public static final int  fcm_fallback_notification_channel_label                 =2131952307;
    public static final int  foodAndBeverageTitle                                    =2131952335;
    public static final int  free_all_caps                                           =2131952344;
    /**
     * generalReorderErrorMessage at 2131952383 is 39 above free_all_caps's 2131952344.
     */
    public static final int  generalReorderErrorMessage                              =2131952383;
    public static final int  have_a_promo_code                                       =2131952407;
    public static final int  hide_bottom_view_on_scroll_behavior                     =2131952411;
    public static final int  how_do_i_redeem                                         =2131952424;
    public static final int  icon_content_description                                =2131952428;
    public static final int  info                                                    =2131952431;
    public static final int  invalid_promo_code                                      =2131952434;
    public static final int  item_limit_quantity_reached                             =2131952436;
    public static final int  item_unavailable                                        =2131952437;
    /**
     * launch_screen_image_content_description at 2131952530 is 93 above item_unavailable's
     * 2131952437.
     */
    public static final int  launch_screen_image_content_description                 =2131952530;
    public static final int  leaveFeedback                                           =2131952535;
    public static final int  loading_order                                           =2131952567;
    public static final int  loading_your_experience                                 =2131952569;
    /**
     * The six constants from location_dialog_cancel to location_fetch_failed fill 2131952571 to
     * 2131952576. location_exclusive_title precedes location_exclusivity_dialog_title because 'e'
     * sorts before 'i' after "exclusiv".
     */
    public static final int  location_dialog_cancel                                  =2131952571;
    public static final int  location_dialog_positive_ok                             =2131952572;
    public static final int  location_exclusive_title                                =2131952573;
    public static final int  location_exclusivity_dialog_title                       =2131952574;
    public static final int  location_exclusivity_error                              =2131952575;
    public static final int  location_fetch_failed                                   =2131952576;
    /**
     * location_services_dialog_title comes before location_setting_prompt because "ser" sorts
     * before "set". The three values 2131952583 to 2131952585 follow that order.
     */
    public static final int  location_services_dialog_title                         =2131952583;
    public static final int  location_services_prompt                                =2131952584;
    public static final int  location_setting_prompt                                 =2131952585;
    public static final int  marketplaceTitle                                        =2131952596;
    public static final int  max_allowed                                             =2131952597;
    public static final int  menu                                                    =2131952603;
    public static final int  menus                                                   =2131952609;
    public static final int  merchandiseTitle                                        =2131952610;
    public static final int  missing_modifier_error                                  =2131952614;
    /**
     * A run of 34 constants sharing the mtrl_ prefix fills 2131952619 to 2131952652 with no
     * skipped value.
     */
    public static final int  mtrl_badge_numberless_content_description               =2131952619;
    public static final int  mtrl_chip_close_icon_content_description                =2131952620;
    public static final int  mtrl_exceed_max_badge_number_suffix                     =2131952621;
    /**
     * mtrl_picker_a11y_next_month comes before mtrl_picker_announce_current_selection because the
     * digit '1' (49) sorts below 'n' (110).
     */
    public static final int  mtrl_picker_a11y_next_month                             =2131952622;
    public static final int  mtrl_picker_a11y_prev_month                             =2131952623;
    public static final int  mtrl_picker_announce_current_selection                  =2131952624;
    public static final int  mtrl_picker_cancel                                      =2131952625;
    public static final int  mtrl_picker_confirm                                     =2131952626;
    public static final int  mtrl_picker_date_header_selected                        =2131952627;
    public static final int  mtrl_picker_date_header_title                           =2131952628;
    public static final int  mtrl_picker_date_header_unselected                      =2131952629;
    public static final int  mtrl_picker_day_of_week_column_header                   =2131952630;
    public static final int  mtrl_picker_invalid_format                              =2131952631;
    public static final int  mtrl_picker_invalid_format_example                      =2131952632;
    public static final int  mtrl_picker_invalid_format_use                          =2131952633;
    public static final int  mtrl_picker_invalid_range                               =2131952634;
    public static final int  mtrl_picker_navigate_to_year_description                =2131952635;
    public static final int  mtrl_picker_out_of_range                                =2131952636;
    public static final int  mtrl_picker_range_header_only_end_selected              =2131952637;
    public static final int  mtrl_picker_range_header_only_start_selected            =2131952638;
    public static final int  mtrl_picker_range_header_selected                       =2131952639;
    public static final int  mtrl_picker_range_header_title                          =2131952640;
    public static final int  mtrl_picker_range_header_unselected                     =2131952641;
    public static final int  mtrl_picker_save                                        =2131952642;
    public static final int  mtrl_picker_text_input_date_hint                        =2131952643;
    public static final int  mtrl_picker_text_input_date_range_end_hint              =2131952644;
    public static final int  mtrl_picker_text_input_date_range_start_hint            =2131952645;
    public static final int  mtrl_picker_text_input_day_abbr                         =2131952646;
    public static final int  mtrl_picker_text_input_month_abbr                       =2131952647;
    public static final int  mtrl_picker_text_input_year_abbr                        =2131952648;
    public static final int  mtrl_picker_toggle_to_calendar_input_mode               =2131952649;
    public static final int  mtrl_picker_toggle_to_day_selection                     =2131952650;
    public static final int  mtrl_picker_toggle_to_text_input_mode                   =2131952651;
    public static final int  mtrl_picker_toggle_to_year_selection                    =2131952652;
    /**
     * myOrders and myOrdersTitle take 2131952654 and 2131952655. The shorter name comes first by
     * the prefix rule.
     */
    public static final int  myOrders                                                =2131952654;
    public static final int  myOrdersTitle                                           =2131952655;
    public static final int  name_delivery_error                                     =2131952662;
    public static final int  name_text_placeholder                                   =2131952663;
    public static final int  nav_app_bar_navigate_up_description                     =2131952664;
    public static final int  nav_app_bar_open_drawer_description                     =2131952665;
    /**
     * The six camel-case no names fill 2131952677 to 2131952682. no_event_selected_message comes
     * after them because the underscore follows uppercase, and notAvailable comes later still
     * because the underscore (95) sorts below 't' (116).
     */
    public static final int  no                                                      =2131952677;
    public static final int  noNetworkConnectivityMessage                            =2131952678;
    public static final int  noOpenOrders                                            =2131952679;
    public static final int  noOrders                                                =2131952680;
    public static final int  noPickupTimesAvailable                                  =2131952681;
    public static final int  noPreviousOrders                                        =2131952682;
    public static final int  no_event_selected_message                               =2131952686;
    public static final int  no_experiences_for_event                                =2131952690;
    public static final int  no_transfer_items_available                             =2131952705;
    public static final int  notAvailable                                            =2131952710;
    public static final int  offline_message                                         =2131952747;
    public static final int  ok                                                      =2131952748;
    public static final int  onePlaceHolder                                          =2131952750;
    public static final int  openOrders                                              =2131952753;
    /**
     * Eleven consecutive values, 2131952760 to 2131952770, run from orderAgainLabel to
     * order_number_title_display. As elsewhere, the camel-case order names come before
     * order_again.
     */
    public static final int  orderAgainLabel                                         =2131952760;
    public static final int  orderCancel                                             =2131952761;
    public static final int  orderNumberWillAppear                                   =2131952762;
    public static final int  orderSummaryTitle                                       =2131952763;
    public static final int  order_again                                             =2131952764;
    public static final int  order_details                                           =2131952765;
    public static final int  order_details_caps                                      =2131952766;
    public static final int  order_number_caps                                       =2131952767;
    public static final int  order_number_payment_display                            =2131952768;
    public static final int  order_number_title_case                                 =2131952769;
    public static final int  order_number_title_display                              =2131952770;
    /**
     * The seven constants from password_toggle_content_description to payment fill 2131952777 to
     * 2131952783. pay_with_vc_button precedes payment because the underscore sorts below 'm'.
     */
    public static final int  password_toggle_content_description                     =2131952777;
    public static final int  path_password_eye                                       =2131952778;
    public static final int  path_password_eye_mask_strike_through                   =2131952779;
    public static final int  path_password_eye_mask_visible                           =2131952780;
    public static final int  path_password_strike_through                            =2131952781;
    public static final int  pay_with_vc_button                                      =2131952782;
    public static final int  payment                                                 =2131952783;
    public static final int  pch_action_text                                         =2131952792;
    public static final int  phone_number                                            =2131952798;
    public static final int  pickup                                                  =2131952799;
    public static final int  pickupTime                                              =2131952800;
    public static final int  pickupTimeError                                         =2131952801;
    public static final int  pickup_your_order_at                                    =2131952802;
    public static final int  place_order                                             =2131952804;
    /**
     * prePopulateErrorText precedes preferred_card_holder_exclusivity_error because 'P' (80) sorts
     * below 'f' (102).
     */
    public static final int  prePopulateErrorText                                    =2131952818;
    public static final int  preferred_card_holder_exclusivity_error                 =2131952830;
    public static final int  preferred_card_holder_title                             =2131952831;
    public static final int  preferred_card_holder_title_no_bank                     =2131952832;
    /**
     * previousOrders at 2131953274 is 442 above preferred_card_holder_title_no_bank's 2131952832.
     * That is the widest step between neighbours anywhere in the table. It sorts before price_each
     * because "previ" comes before "price".
     */
    public static final int  previousOrders                                          =2131953274;
    public static final int  price_each                                              =2131953276;
    public static final int  privacyPolicy                                           =2131953278;
    public static final int  proceed_to_payment                                      =2131953283;
    /**
     * promo_code, promo_code_accepted_checkmark and promo_code_caps take 2131953301 to 2131953303
     * in prefix-then-letter order. purchases follows on 2131953307.
     */
    public static final int  promo_code                                              =2131953301;
    public static final int  promo_code_accepted_checkmark                           =2131953302;
    public static final int  promo_code_caps                                         =2131953303;
    public static final int  purchases                                               =2131953307;
    public static final int  qrImageContentDescription                               =2131953322;
    /**
     * Nine consecutive values, 2131953331 to 2131953339, run from readForPickupLabel to
     * redeem_error_text. receipt_emailed_to and receipt_load_error sort before received because
     * 'p' comes before 'v'.
     */
    public static final int  readForPickupLabel                                      =2131953331;
    public static final int  receiptLabel                                            =2131953332;
    public static final int  receipt_emailed_to                                      =2131953333;
    public static final int  receipt_load_error                                      =2131953334;
    public static final int  received                                                =2131953335;
    public static final int  redeem_caps                                             =2131953336;
    public static final int  redeem_confirmation_message                             =2131953337;
    public static final int  redeem_confirmation_title                               =2131953338;
    public static final int  redeem_error_text                                       =2131953339;
    /**
     * redeem_left_cheveron_content_description at 2131953341 leaves 2131953340 without a constant.
     * redeemed_caps at 2131953349 comes after every redeem_ name because the underscore sorts
     * below 'e'.
     */
    public static final int  redeem_left_cheveron_content_description                =2131953341;
    public static final int  redeem_now                                              =2131953342;
    public static final int  redeem_right_cheveron_content_description               =2131953343;
    public static final int  redeem_soon_caps                                        =2131953344;
    public static final int  redeemed_caps                                           =2131953349;
    public static final int  redemption_countdown_default                            =2131953353;
    public static final int  redemption_instructions_empty                           =2131953354;
    public static final int  redemption_non_countdown_default                        =2131953355;
    /**
     * The eight constants from remove to reorderUnavailable fill 2131953361 to 2131953368.
     * remove_from_cart precedes the reorder names because "rem" sorts before "reo".
     */
    public static final int  remove                                                  =2131953361;
    public static final int  remove_from_cart                                        =2131953362;
    public static final int  reorderCancelLabel                                      =2131953363;
    public static final int  reorderDescription                                      =2131953364;
    public static final int  reorderHeadsUp                                          =2131953365;
    public static final int  reorderMenuChangedMessage                               =2131953366;
    public static final int  reorderProceedLabel                                     =2131953367;
    public static final int  reorderUnavailable                                      =2131953368;
    public static final int  retry                                                   =2131953377;
    public static final int  row                                                     =2131953402;
    public static final int  rvcNotAcceptingOrders                                   =2131953406;
    public static final int  rvcSomeItemsNotAvailable                                =2131953407;
    public static final int  search_menu_title                                       =2131953425;
    /**
     * The six constants from season_ticket_holder_exclusivity_error to section fill 2131953428 to
     * 2131953433. seat follows season because "seat" sorts after "seas", and section follows the
     * seat names because "sec" sorts after "sea".
     */
    public static final int  season_ticket_holder_exclusivity_error                  =2131953428;
    public static final int  season_ticket_holder_title                              =2131953429;
    public static final int  seat                                                    =2131953430;
    public static final int  seat_location_label                                     =2131953431;
    public static final int  seat_picker_back_image_content_description              =2131953432;
    public static final int  section                                                 =2131953433;
    public static final int  selectPickupTime                                        =2131953444;
    public static final int  service_charge                                          =2131953467;
    public static final int  settings                                                =2131953469;
    /**
     * The five something and sorry constants take 2131953484 to 2131953488. something_went_wrong
     * precedes something_wrong_retry because 'e' sorts before 'r'.
     */
    public static final int  something_went_wrong                                    =2131953484;
    public static final int  something_went_wrong_body                               =2131953485;
    public static final int  something_wrong_retry                                   =2131953486;
    public static final int  something_wrong_try_again                               =2131953487;
    public static final int  sorry                                                   =2131953488;
    public static final int  standNameWithAppendedServiceType                        =2131953518;
    public static final int  standPickupInfo                                         =2131953519;
    public static final int  stand_image_content_description                         =2131953520;
    public static final int  status_bar_notification_info_overflow                   =2131953524;
    public static final int  sth_action_text                                         =2131953525;
    public static final int  subtotal                                                =2131953529;
    public static final int  tap_to_retry                                            =2131953538;
    /**
     * tax at 2131953540 precedes taxes at 2131953541 by the prefix rule.
     */
    public static final int  tax                                                     =2131953540;
    public static final int  taxes                                                   =2131953541;
    public static final int  termsOfService                                          =2131953548;
    public static final int  textMyReceipt                                           =2131953551;
    public static final int  text_alerts_confirmation                                =2131953552;
    public static final int  text_me_message                                         =2131953553;
    public static final int  thank_you                                               =2131953554;
    public static final int  tip                                                     =2131953571;
    public static final int  tip_line_item_title                                     =2131953572;
    public static final int  tip_validation_error_text                               =2131953573;
    /**
     * total at 2131953646 is 73 above tip_validation_error_text's 2131953573.
     */
    public static final int  total                                                   =2131953646;
    public static final int  transactionFailAuthorizationMessage                     =2131953648;
    public static final int  transactionFailGeneralMessage                           =2131953649;
    /**
     * Twenty-one consecutive values, 2131953651 to 2131953671, run from transfer_accept_button to
     * transfer_recipient_message. transfer_experience_success_msg precedes
     * transfer_experiences_dialog_action because the underscore sorts below 's'.
     */
    public static final int  transfer_accept_button                                  =2131953651;
    public static final int  transfer_button                                         =2131953652;
    public static final int  transfer_cancel_confirm                                 =2131953653;
    public static final int  transfer_cancel_failed                                  =2131953654;
    public static final int  transfer_cancel_no                                      =2131953655;
    public static final int  transfer_cancel_success                                 =2131953656;
    public static final int  transfer_cancel_yes                                     =2131953657;
    public static final int  transfer_desc                                           =2131953658;
    public static final int  transfer_done                                           =2131953659;
    public static final int  transfer_experience_success_msg                         =2131953660;
    public static final int  transfer_experiences_dialog_action                      =2131953661;
    public static final int  transfer_experiences_dialog_msg                         =2131953662;
    public static final int  transfer_experiences_dialog_title                       =2131953663;
    public static final int  transfer_failed                                         =2131953664;
    public static final int  transfer_fragment_title                                 =2131953665;
    public static final int  transfer_from_label                                     =2131953666;
    public static final int  transfer_image_content_description                      =2131953667;
    public static final int  transfer_pending                                        =2131953668;
    public static final int  transfer_received                                       =2131953669;
    public static final int  transfer_recipient_email_hint                           =2131953670;
    public static final int  transfer_recipient_message                              =2131953671;
    /**
     * transfer_send_more at 2131953673 leaves 2131953672 without a constant. transferred follows
     * transfer_unknown_error because the underscore sorts below 'r'.
     */
    public static final int  transfer_send_more                                      =2131953673;
    public static final int  transfer_succeeded                                      =2131953674;
    public static final int  transfer_unknown_error                                  =2131953675;
    public static final int  transferred                                             =2131953676;
    public static final int  transferred_awarded_experience_load_error_message       =2131953677;
    /**
     * uh_oh at 2131953821 is 144 above transferred_awarded_experience_load_error_message's
     * 2131953677.
     */
    public static final int  uh_oh                                                   =2131953821;
    public static final int  unableToPerformTransaction                              =2131953822;
    public static final int  unable_to_redeem                                        =2131953831;
    public static final int  unknown                                                 =2131953837;
    public static final int  unknown_error                                           =2131953838;
    public static final int  unknown_rvc                                             =2131953839;
    /**
     * us_dollar at 2131953848 precedes user_item_transfer_title at 2131953851 because the
     * underscore (95) sorts below 'e' (101).
     */
    public static final int  us_dollar                                               =2131953848;
    public static final int  user_item_transfer_title                                =2131953851;
    public static final int  viewOrder                                               =2131953859;
    public static final int  vn_generic_error                                        =2131953862;
    public static final int  vn_sth_member_name                                      =2131953863;
    public static final int  vn_sth_member_name_body                                 =2131953864;
    public static final int  we_need_some_more_information                           =2131953870;
    public static final int  what_happens_next                                       =2131953880;
    public static final int  yes                                                     =2131953887;
    public static final int  you_are_offline                                         =2131953890;
    public static final int  you_can_edit_these_after_placing_your_order             =2131953892;
    /**
     * The last five constants fill 2131953901 to 2131953905. The final one holds the largest value
     * in the table, 2265 above the first constant and 15529742 below Integer.MAX_VALUE, so each
     * literal here fits in an int without overflow.
     */
    public static final int  zeroDollarPlaceholder                                   =2131953901;
    public static final int  zxing_app_name                                          =2131953902;
    public static final int  zxing_button_ok                                         =2131953903;
    public static final int  zxing_msg_camera_framework_bug                          =2131953904;
    public static final int  zxing_msg_default_status                                 =2131953905;

}
