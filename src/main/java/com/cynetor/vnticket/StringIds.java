/*
 * Public int constants, one per string key, for code that refers to strings through these fields.
 * A field with an initializer in its declaration is a compile-time constant, which the Java
 * compiler copies into each class that reads it, so a changed value reaches other classes only
 * after they are recompiled. The names are in alphabetical order and the values rise in the same
 * order, though not always by one.
 */
package com.cynetor.vnticket;

public final class StringIds {
   /**
    * The abc_ fields run without gaps from 2131951647 to 2131951673.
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
    * Declared blank and assigned in the static block, so this field and unknown_error are not
    * constant expressions. Readers fetch their values from this class at run time, after it is
    * initialized, and neither can serve as a switch case label.
    */
   public static final int accept_transfer_not_found;
   public static final int app_name = 2131951740;
   public static final int app_version = 2131951742;
   public static final int common_google_play_services_enable_button = 2131951924;
   public static final int common_google_play_services_enable_text = 2131951925;
   public static final int common_google_play_services_enable_title = 2131951926;
   public static final int common_google_play_services_install_button = 2131951927;
   public static final int common_google_play_services_install_text = 2131951928;
   public static final int common_google_play_services_install_title = 2131951929;
   public static final int common_google_play_services_notification_channel_name = 2131951930;
   public static final int common_google_play_services_notification_ticker = 2131951931;
   public static final int common_google_play_services_unknown_issue = 2131951932;
   public static final int common_google_play_services_unsupported_text = 2131951933;
   public static final int common_google_play_services_update_button = 2131951934;
   public static final int common_google_play_services_update_text = 2131951935;
   public static final int common_google_play_services_update_title = 2131951936;
   public static final int common_google_play_services_updating_text = 2131951937;
   public static final int common_google_play_services_wear_update_text = 2131951938;
   public static final int common_open_on_phone = 2131951939;
   public static final int common_signin_button_text = 2131951940;
   public static final int common_signin_button_text_long = 2131951941;
   public static final int config_generic_error = 2131951947;
   public static final int config_json_error = 2131951948;
   public static final int config_serialize_error = 2131951949;
   public static final int fcm_fallback_notification_channel_label = 2131952307;
   public static final int search_menu_title = 2131953425;
   public static final int status_bar_notification_info_overflow = 2131953524;
   public static final int unknown_error;
   public static final int vn_generic_error = 2131953862;

   static {
      // Each blank final must be assigned exactly once here; leaving one unassigned fails
      // compilation.
      accept_transfer_not_found = 2131951677;
      unknown_error = 2131953838;
   }
}
