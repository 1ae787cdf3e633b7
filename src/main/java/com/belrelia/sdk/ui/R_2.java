package com.belrelia.sdk.ui;

/**
 * The SDK screens' resource ids: aliases of the app's R (the SDK's resources live in the app).
 * id_2 holds view ids, as id does for the FlashSeats screens.
 */
public final class R_2 {
    private R_2() {
    }

    public static final class color {
        public static final int axsSdkSecondaryColor = com.ixmerex.fan.app.R.color.axsSdkSecondaryColor;
        public static final int axsSdkSecondaryTextColor = com.ixmerex.fan.app.R.color.axsSdkSecondaryTextColor;
    }

    public static final class drawable {
        public static final int axs_default = com.ixmerex.fan.app.R.drawable.axs_default;
        public static final int bordered_date_container = com.ixmerex.fan.app.R.drawable.bordered_date_container;
        public static final int ic_account_circle_black_24dp = com.ixmerex.fan.app.R.drawable.ic_account_circle_black_24dp;
        public static final int ic_remove_circle_white_24dp = com.ixmerex.fan.app.R.drawable.ic_remove_circle_white_24dp;
        public static final int ticket_count_circle_primary = com.ixmerex.fan.app.R.drawable.ticket_count_circle_primary;
    }

    public static final class id_2 {
        public static final int accountInfoView = com.ixmerex.fan.app.R.id.accountInfoView;
        public static final int account_email = com.ixmerex.fan.app.R.id.account_email;
        public static final int addressbook = com.ixmerex.fan.app.R.id.addressbook;
        public static final int day = com.ixmerex.fan.app.R.id.day;
        public static final int event_ticket_pager = com.ixmerex.fan.app.R.id.event_ticket_pager;
        public static final int event_title = com.ixmerex.fan.app.R.id.event_title;
        public static final int fragment_layout = com.ixmerex.fan.app.R.id.fragment_layout;
        public static final int list_refresh = com.ixmerex.fan.app.R.id.list_refresh;
        public static final int menu_privacy_policy = com.ixmerex.fan.app.R.id.menu_privacy_policy;
        public static final int menu_sign_out = com.ixmerex.fan.app.R.id.menu_sign_out;
        public static final int menu_terms_and_conditions = com.ixmerex.fan.app.R.id.menu_terms_and_conditions;
        public static final int month = com.ixmerex.fan.app.R.id.month;
        public static final int my_events = com.ixmerex.fan.app.R.id.my_events;
        public static final int noEventsNote = com.ixmerex.fan.app.R.id.noEventsNote;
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
        public static final int starting = com.ixmerex.fan.app.R.id.starting;
        public static final int ticket_check = com.ixmerex.fan.app.R.id.ticket_check;
        public static final int ticket_count = com.ixmerex.fan.app.R.id.ticket_count;
        public static final int ticket_event_time = com.ixmerex.fan.app.R.id.ticket_event_time;
        public static final int ticket_forwarded = com.ixmerex.fan.app.R.id.ticket_forwarded;
        public static final int ticket_image = com.ixmerex.fan.app.R.id.ticket_image;
        public static final int ticket_status_note = com.ixmerex.fan.app.R.id.ticket_status_note;
        public static final int time = com.ixmerex.fan.app.R.id.time;
        public static final int title = com.ixmerex.fan.app.R.id.title;
        public static final int venue_name = com.ixmerex.fan.app.R.id.venue_name;
        public static final int viewPagerTab = com.ixmerex.fan.app.R.id.viewPagerTab;
        public static final int weekday = com.ixmerex.fan.app.R.id.weekday;
        public static final int your_events_list = com.ixmerex.fan.app.R.id.your_events_list;
    }

    public static final class layout {
        public static final int activity_account_info = com.ixmerex.fan.app.R.layout.activity_account_info;
        public static final int activity_event_ticket_full_screen = com.ixmerex.fan.app.R.layout.activity_event_ticket_full_screen;
        public static final int activity_event_tickets = com.ixmerex.fan.app.R.layout.activity_event_tickets;
        public static final int activity_linked_accounts = com.ixmerex.fan.app.R.layout.activity_linked_accounts;
        public static final int activity_main_menu = com.ixmerex.fan.app.R.layout.activity_main_menu;
        public static final int activity_my_events_activity = com.ixmerex.fan.app.R.layout.activity_my_events_activity;
        public static final int activity_ticket_sharing = com.ixmerex.fan.app.R.layout.activity_ticket_sharing;
        public static final int fragment_event_ticket = com.ixmerex.fan.app.R.layout.fragment_event_ticket;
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
        public static final int button_revoke_ticket = com.ixmerex.fan.app.R.string.button_revoke_ticket;
        public static final int button_share_tickets = com.ixmerex.fan.app.R.string.button_share_tickets;
        public static final int button_title_cancel = com.ixmerex.fan.app.R.string.button_title_cancel;
        public static final int dialog_invalid_details_email = com.ixmerex.fan.app.R.string.dialog_invalid_details_email;
        public static final int dialog_invalid_details_firstname_length = com.ixmerex.fan.app.R.string.dialog_invalid_details_firstname_length;
        public static final int dialog_invalid_details_lastname_length = com.ixmerex.fan.app.R.string.dialog_invalid_details_lastname_length;
        public static final int dialog_invalid_details_name = com.ixmerex.fan.app.R.string.dialog_invalid_details_name;
        public static final int dialog_multiday_event_message = com.ixmerex.fan.app.R.string.dialog_multiday_event_message;
        public static final int dialog_revoke_message = com.ixmerex.fan.app.R.string.dialog_revoke_message;
        public static final int dialog_revoke_no = com.ixmerex.fan.app.R.string.dialog_revoke_no;
        public static final int dialog_revoke_yes = com.ixmerex.fan.app.R.string.dialog_revoke_yes;
        public static final int dialog_selected_tickets_message = com.ixmerex.fan.app.R.string.dialog_selected_tickets_message;
        public static final int hint_recipient_email = com.ixmerex.fan.app.R.string.hint_recipient_email;
        public static final int hint_recipient_name = com.ixmerex.fan.app.R.string.hint_recipient_name;
        public static final int note_cancelled_order = com.ixmerex.fan.app.R.string.note_cancelled_order;
        public static final int note_default_ticket_status = com.ixmerex.fan.app.R.string.note_default_ticket_status;
        public static final int note_no_events = com.ixmerex.fan.app.R.string.note_no_events;
        public static final int note_ticket_status_available = com.ixmerex.fan.app.R.string.note_ticket_status_available;
        public static final int note_ticket_status_available_no_barcode = com.ixmerex.fan.app.R.string.note_ticket_status_available_no_barcode;
        public static final int note_ticket_status_available_no_fulfillmentId = com.ixmerex.fan.app.R.string.note_ticket_status_available_no_fulfillmentId;
        public static final int note_ticket_status_forwarded = com.ixmerex.fan.app.R.string.note_ticket_status_forwarded;
        public static final int note_ticket_status_received = com.ixmerex.fan.app.R.string.note_ticket_status_received;
        public static final int note_ticket_status_revoked = com.ixmerex.fan.app.R.string.note_ticket_status_revoked;
        public static final int sdk_menu_my_events = com.ixmerex.fan.app.R.string.sdk_menu_my_events;
        public static final int sdk_menu_settings = com.ixmerex.fan.app.R.string.sdk_menu_settings;
        public static final int title_contacts = com.ixmerex.fan.app.R.string.title_contacts;
        public static final int title_menu_item_privacy_policy = com.ixmerex.fan.app.R.string.title_menu_item_privacy_policy;
        public static final int title_menu_item_sign_out = com.ixmerex.fan.app.R.string.title_menu_item_sign_out;
        public static final int title_menu_item_t_and_c = com.ixmerex.fan.app.R.string.title_menu_item_t_and_c;
        public static final int title_row = com.ixmerex.fan.app.R.string.title_row;
        public static final int title_row_linked_account = com.ixmerex.fan.app.R.string.title_row_linked_account;
        public static final int title_row_my_accounts = com.ixmerex.fan.app.R.string.title_row_my_accounts;
        public static final int title_seat = com.ixmerex.fan.app.R.string.title_seat;
        public static final int title_section = com.ixmerex.fan.app.R.string.title_section;
        public static final int title_tbd = com.ixmerex.fan.app.R.string.title_tbd;
        public static final int title_ticket_barcode = com.ixmerex.fan.app.R.string.title_ticket_barcode;
        public static final int title_tickets = com.ixmerex.fan.app.R.string.title_tickets;
        public static final int title_unlink_account_alert = com.ixmerex.fan.app.R.string.title_unlink_account_alert;
        public static final int title_unlink_account_button = com.ixmerex.fan.app.R.string.title_unlink_account_button;
        public static final int title_unlink_account_message = com.ixmerex.fan.app.R.string.title_unlink_account_message;
    }
}
