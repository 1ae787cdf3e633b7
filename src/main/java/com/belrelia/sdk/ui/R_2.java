package com.belrelia.sdk.ui;

/**
 * The SDK screens' resource ids: aliases of the app's R (the SDK's resources live in the app).
 * id_2 holds view ids, as id does for the FlashSeats screens.
 */
public final class R_2 {
    private R_2() {
    }

    public static final class anim {
        public static final int abc_grow_fade_in_from_bottom = com.ixmerex.fan.app.R.anim.abc_grow_fade_in_from_bottom;
        public static final int abc_shrink_fade_out_from_bottom = com.ixmerex.fan.app.R.anim.abc_shrink_fade_out_from_bottom;
    }

    public static final class color {
        public static final int axsSdkPrimaryColor = com.ixmerex.fan.app.R.color.axsSdkPrimaryColor;
        public static final int axsSdkSecondaryColor = com.ixmerex.fan.app.R.color.axsSdkSecondaryColor;
        public static final int axsSdkSecondaryTextColor = com.ixmerex.fan.app.R.color.axsSdkSecondaryTextColor;
        public static final int colorDisabledGray = com.ixmerex.fan.app.R.color.colorDisabledGray;
        public static final int colorSkyBlue = com.ixmerex.fan.app.R.color.colorSkyBlue;
    }

    public static final class drawable {
        public static final int axs_default = com.ixmerex.fan.app.R.drawable.axs_default;
        public static final int bordered_date_container = com.ixmerex.fan.app.R.drawable.bordered_date_container;
        public static final int ic_account_circle_black_24dp = com.ixmerex.fan.app.R.drawable.ic_account_circle_black_24dp;
        public static final int ic_facebook = com.ixmerex.fan.app.R.drawable.ic_facebook;
        public static final int ic_remove_circle_white_24dp = com.ixmerex.fan.app.R.drawable.ic_remove_circle_white_24dp;
        public static final int ticket_count_circle_primary = com.ixmerex.fan.app.R.drawable.ticket_count_circle_primary;
    }

    public static final class id_2 {
        public static final int accountInfoView = com.ixmerex.fan.app.R.id.accountInfoView;
        public static final int account_email = com.ixmerex.fan.app.R.id.account_email;
        public static final int addressbook = com.ixmerex.fan.app.R.id.addressbook;
        public static final int btnBack = com.ixmerex.fan.app.R.id.btnBack;
        public static final int btnCreateAccount = com.ixmerex.fan.app.R.id.btnCreateAccount;
        public static final int btnLogin = com.ixmerex.fan.app.R.id.btnLogin;
        public static final int btnMyEvents = com.ixmerex.fan.app.R.id.btnMyEvents;
        public static final int btnSold = com.ixmerex.fan.app.R.id.btnSold;
        public static final int btnSubmit = com.ixmerex.fan.app.R.id.btnSubmit;
        public static final int btnTransferred = com.ixmerex.fan.app.R.id.btnTransferred;
        public static final int btn_signin = com.ixmerex.fan.app.R.id.btn_signin;
        public static final int confirmationContainer = com.ixmerex.fan.app.R.id.confirmationContainer;
        public static final int consent_text = com.ixmerex.fan.app.R.id.consent_text;
        public static final int create_button = com.ixmerex.fan.app.R.id.create_button;
        public static final int day = com.ixmerex.fan.app.R.id.day;
        public static final int description_text = com.ixmerex.fan.app.R.id.description_text;
        public static final int email_edit = com.ixmerex.fan.app.R.id.email_edit;
        public static final int email_input = com.ixmerex.fan.app.R.id.email_input;
        public static final int email_text_input_layout = com.ixmerex.fan.app.R.id.email_text_input_layout;
        public static final int event_ticket_pager = com.ixmerex.fan.app.R.id.event_ticket_pager;
        public static final int event_title = com.ixmerex.fan.app.R.id.event_title;
        public static final int first_name_input = com.ixmerex.fan.app.R.id.first_name_input;
        public static final int formContainer = com.ixmerex.fan.app.R.id.formContainer;
        public static final int fragment_layout = com.ixmerex.fan.app.R.id.fragment_layout;
        public static final int last_name_input = com.ixmerex.fan.app.R.id.last_name_input;
        public static final int list_refresh = com.ixmerex.fan.app.R.id.list_refresh;
        public static final int marketing_consent_agreement = com.ixmerex.fan.app.R.id.marketing_consent_agreement;
        public static final int menu_privacy_policy = com.ixmerex.fan.app.R.id.menu_privacy_policy;
        public static final int menu_sign_out = com.ixmerex.fan.app.R.id.menu_sign_out;
        public static final int menu_terms_and_conditions = com.ixmerex.fan.app.R.id.menu_terms_and_conditions;
        public static final int message_text = com.ixmerex.fan.app.R.id.message_text;
        public static final int month = com.ixmerex.fan.app.R.id.month;
        public static final int myEventsContent = com.ixmerex.fan.app.R.id.myEventsContent;
        public static final int my_events = com.ixmerex.fan.app.R.id.my_events;
        public static final int myevents_list = com.ixmerex.fan.app.R.id.myevents_list;
        public static final int noEventsNote = com.ixmerex.fan.app.R.id.noEventsNote;
        public static final int password_input = com.ixmerex.fan.app.R.id.password_input;
        public static final int password_text_input_layout = com.ixmerex.fan.app.R.id.password_text_input_layout;
        public static final int policy = com.ixmerex.fan.app.R.id.policy;
        public static final int progress_bar = com.ixmerex.fan.app.R.id.progress_bar;
        public static final int recipient_email = com.ixmerex.fan.app.R.id.recipient_email;
        public static final int recipient_name = com.ixmerex.fan.app.R.id.recipient_name;
        public static final int revoke_button = com.ixmerex.fan.app.R.id.revoke_button;
        public static final int row = com.ixmerex.fan.app.R.id.row;
        public static final int seat = com.ixmerex.fan.app.R.id.seat;
        public static final int section = com.ixmerex.fan.app.R.id.section;
        public static final int settings = com.ixmerex.fan.app.R.id.settings;
        public static final int share_button = com.ixmerex.fan.app.R.id.share_button;
        public static final int share_tickets = com.ixmerex.fan.app.R.id.share_tickets;
        public static final int sign_in_fb = com.ixmerex.fan.app.R.id.sign_in_fb;
        public static final int snackbar_text = com.ixmerex.fan.app.R.id.snackbar_text;
        public static final int starting = com.ixmerex.fan.app.R.id.starting;
        public static final int terms_container = com.ixmerex.fan.app.R.id.terms_container;
        public static final int ticket_check = com.ixmerex.fan.app.R.id.ticket_check;
        public static final int ticket_count = com.ixmerex.fan.app.R.id.ticket_count;
        public static final int ticket_event_time = com.ixmerex.fan.app.R.id.ticket_event_time;
        public static final int ticket_forwarded = com.ixmerex.fan.app.R.id.ticket_forwarded;
        public static final int ticket_image = com.ixmerex.fan.app.R.id.ticket_image;
        public static final int ticket_status_note = com.ixmerex.fan.app.R.id.ticket_status_note;
        public static final int time = com.ixmerex.fan.app.R.id.time;
        public static final int title = com.ixmerex.fan.app.R.id.title;
        public static final int txtCreateAccount = com.ixmerex.fan.app.R.id.txtCreateAccount;
        public static final int txtEmailAddress = com.ixmerex.fan.app.R.id.txtEmailAddress;
        public static final int txtError = com.ixmerex.fan.app.R.id.txtError;
        public static final int txtErrorMessage = com.ixmerex.fan.app.R.id.txtErrorMessage;
        public static final int txtFirstName = com.ixmerex.fan.app.R.id.txtFirstName;
        public static final int txtForgotPassword = com.ixmerex.fan.app.R.id.txtForgotPassword;
        public static final int txtLastName = com.ixmerex.fan.app.R.id.txtLastName;
        public static final int txtNotes = com.ixmerex.fan.app.R.id.txtNotes;
        public static final int txtPassword = com.ixmerex.fan.app.R.id.txtPassword;
        public static final int txtPhoneNumber = com.ixmerex.fan.app.R.id.txtPhoneNumber;
        public static final int txtRePassword = com.ixmerex.fan.app.R.id.txtRePassword;
        public static final int venue_name = com.ixmerex.fan.app.R.id.venue_name;
        public static final int viewPagerTab = com.ixmerex.fan.app.R.id.viewPagerTab;
        public static final int web_view = com.ixmerex.fan.app.R.id.web_view;
        public static final int weekday = com.ixmerex.fan.app.R.id.weekday;
        public static final int your_events_list = com.ixmerex.fan.app.R.id.your_events_list;
    }

    public static final class layout {
        public static final int activity_account_info = com.ixmerex.fan.app.R.layout.activity_account_info;
        public static final int activity_confirmation = com.ixmerex.fan.app.R.layout.activity_confirmation;
        public static final int activity_event_ticket_full_screen = com.ixmerex.fan.app.R.layout.activity_event_ticket_full_screen;
        public static final int activity_event_tickets = com.ixmerex.fan.app.R.layout.activity_event_tickets;
        public static final int activity_facebook_sign_in = com.ixmerex.fan.app.R.layout.activity_facebook_sign_in;
        public static final int activity_flash_seats_create_account = com.ixmerex.fan.app.R.layout.activity_flash_seats_create_account;
        public static final int activity_flash_seats_events = com.ixmerex.fan.app.R.layout.activity_flash_seats_events;
        public static final int activity_flash_seats_forgot_password = com.ixmerex.fan.app.R.layout.activity_flash_seats_forgot_password;
        public static final int activity_flash_seats_login = com.ixmerex.fan.app.R.layout.activity_flash_seats_login;
        public static final int activity_forgot_password = com.ixmerex.fan.app.R.layout.activity_forgot_password;
        public static final int activity_linked_accounts = com.ixmerex.fan.app.R.layout.activity_linked_accounts;
        public static final int activity_main_menu = com.ixmerex.fan.app.R.layout.activity_main_menu;
        public static final int activity_marketing_consent = com.ixmerex.fan.app.R.layout.activity_marketing_consent;
        public static final int activity_my_events_activity = com.ixmerex.fan.app.R.layout.activity_my_events_activity;
        public static final int activity_sign_in = com.ixmerex.fan.app.R.layout.activity_sign_in;
        public static final int activity_sign_up = com.ixmerex.fan.app.R.layout.activity_sign_up;
        public static final int activity_terms = com.ixmerex.fan.app.R.layout.activity_terms;
        public static final int activity_ticket_sharing = com.ixmerex.fan.app.R.layout.activity_ticket_sharing;
        public static final int fragment_event_ticket = com.ixmerex.fan.app.R.layout.fragment_event_ticket;
        public static final int fragment_marketing_consent = com.ixmerex.fan.app.R.layout.fragment_marketing_consent;
        public static final int fragment_my_events = com.ixmerex.fan.app.R.layout.fragment_my_events;
        public static final int linked_account_row = com.ixmerex.fan.app.R.layout.linked_account_row;
        public static final int my_events_footer = com.ixmerex.fan.app.R.layout.my_events_footer;
        public static final int my_events_row = com.ixmerex.fan.app.R.layout.my_events_row;
        public static final int ticket_sharing_row = com.ixmerex.fan.app.R.layout.ticket_sharing_row;
    }

    public static final class menu {
        public static final int menu_account_info = com.ixmerex.fan.app.R.menu.menu_account_info;
        public static final int menu_event_ticket_full_screen = com.ixmerex.fan.app.R.menu.menu_event_ticket_full_screen;
        public static final int menu_event_tickets = com.ixmerex.fan.app.R.menu.menu_event_tickets;
        public static final int menu_fsmy_events = com.ixmerex.fan.app.R.menu.menu_fsmy_events;
        public static final int menu_linked_accounts = com.ixmerex.fan.app.R.menu.menu_linked_accounts;
        public static final int menu_main_menu = com.ixmerex.fan.app.R.menu.menu_main_menu;
    }

    public static final class string {
        public static final int account_terms_and_conditions_title = com.ixmerex.fan.app.R.string.account_terms_and_conditions_title;
        public static final int button_title_cancel = com.ixmerex.fan.app.R.string.button_title_cancel;
        public static final int confirmation_message = com.ixmerex.fan.app.R.string.confirmation_message;
        public static final int dialog_invalid_details_email = com.ixmerex.fan.app.R.string.dialog_invalid_details_email;
        public static final int dialog_invalid_details_firstname_length = com.ixmerex.fan.app.R.string.dialog_invalid_details_firstname_length;
        public static final int dialog_invalid_details_lastname_length = com.ixmerex.fan.app.R.string.dialog_invalid_details_lastname_length;
        public static final int dialog_invalid_details_name = com.ixmerex.fan.app.R.string.dialog_invalid_details_name;
        public static final int dialog_multiday_event_message = com.ixmerex.fan.app.R.string.dialog_multiday_event_message;
        public static final int dialog_revoke_message = com.ixmerex.fan.app.R.string.dialog_revoke_message;
        public static final int dialog_revoke_no = com.ixmerex.fan.app.R.string.dialog_revoke_no;
        public static final int dialog_revoke_yes = com.ixmerex.fan.app.R.string.dialog_revoke_yes;
        public static final int dialog_selected_tickets_message = com.ixmerex.fan.app.R.string.dialog_selected_tickets_message;
        public static final int error_facebook_fail = com.ixmerex.fan.app.R.string.error_facebook_fail;
        public static final int error_not_email = com.ixmerex.fan.app.R.string.error_not_email;
        public static final int error_required_field = com.ixmerex.fan.app.R.string.error_required_field;
        public static final int error_short_password = com.ixmerex.fan.app.R.string.error_short_password;
        public static final int events_api_error = com.ixmerex.fan.app.R.string.events_api_error;
        public static final int gdpr_axs_url = com.ixmerex.fan.app.R.string.gdpr_axs_url;
        public static final int gdpr_description_text = com.ixmerex.fan.app.R.string.gdpr_description_text;
        public static final int loading = com.ixmerex.fan.app.R.string.loading;
        public static final int logged_in_on_another_device = com.ixmerex.fan.app.R.string.logged_in_on_another_device;
        public static final int login_error = com.ixmerex.fan.app.R.string.login_error;
        public static final int no_network_message = com.ixmerex.fan.app.R.string.no_network_message;
        public static final int note_cancelled_order = com.ixmerex.fan.app.R.string.note_cancelled_order;
        public static final int note_default_ticket_status = com.ixmerex.fan.app.R.string.note_default_ticket_status;
        public static final int note_fs_no_events = com.ixmerex.fan.app.R.string.note_fs_no_events;
        public static final int note_ticket_status_available = com.ixmerex.fan.app.R.string.note_ticket_status_available;
        public static final int note_ticket_status_available_no_barcode = com.ixmerex.fan.app.R.string.note_ticket_status_available_no_barcode;
        public static final int note_ticket_status_available_no_fulfillmentId = com.ixmerex.fan.app.R.string.note_ticket_status_available_no_fulfillmentId;
        public static final int note_ticket_status_forwarded = com.ixmerex.fan.app.R.string.note_ticket_status_forwarded;
        public static final int note_ticket_status_received = com.ixmerex.fan.app.R.string.note_ticket_status_received;
        public static final int note_ticket_status_revoked = com.ixmerex.fan.app.R.string.note_ticket_status_revoked;
        public static final int offline_message = com.ixmerex.fan.app.R.string.offline_message;
        public static final int privacy_policy_title = com.ixmerex.fan.app.R.string.privacy_policy_title;
        public static final int title_menu_item_privacy_policy = com.ixmerex.fan.app.R.string.title_menu_item_privacy_policy;
        public static final int title_menu_item_t_and_c = com.ixmerex.fan.app.R.string.title_menu_item_t_and_c;
        public static final int title_ok = com.ixmerex.fan.app.R.string.title_ok;
        public static final int title_row_linked_account = com.ixmerex.fan.app.R.string.title_row_linked_account;
        public static final int title_row_my_accounts = com.ixmerex.fan.app.R.string.title_row_my_accounts;
        public static final int title_tbd = com.ixmerex.fan.app.R.string.title_tbd;
        public static final int title_unlink_account_alert = com.ixmerex.fan.app.R.string.title_unlink_account_alert;
        public static final int title_unlink_account_button = com.ixmerex.fan.app.R.string.title_unlink_account_button;
        public static final int title_unlink_account_message = com.ixmerex.fan.app.R.string.title_unlink_account_message;
    }
}
