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

    public static final class array {
        public static final int fs_expire_options = com.ixmerex.fan.app.R.array.fs_expire_options;
        public static final int fs_split_options = com.ixmerex.fan.app.R.array.fs_split_options;
    }

    public static final class color {
        public static final int axsSdkNavigationBarTitleColor = com.ixmerex.fan.app.R.color.axsSdkNavigationBarTitleColor;
        public static final int axsSdkPrimaryColor = com.ixmerex.fan.app.R.color.axsSdkPrimaryColor;
        public static final int axsSdkQuaternaryColor = com.ixmerex.fan.app.R.color.axsSdkQuaternaryColor;
        public static final int axsSdkSecondaryColor = com.ixmerex.fan.app.R.color.axsSdkSecondaryColor;
        public static final int axsSdkSecondaryTextColor = com.ixmerex.fan.app.R.color.axsSdkSecondaryTextColor;
        public static final int axsSdkTertiaryColor = com.ixmerex.fan.app.R.color.axsSdkTertiaryColor;
        public static final int colorDisabledGray = com.ixmerex.fan.app.R.color.colorDisabledGray;
        public static final int colorSkyBlue = com.ixmerex.fan.app.R.color.colorSkyBlue;
        public static final int eventSearchEventBackground = com.ixmerex.fan.app.R.color.eventSearchEventBackground;
        public static final int eventSearchHeaderBackground = com.ixmerex.fan.app.R.color.eventSearchHeaderBackground;
        public static final int eventSearchSeparatorBackground = com.ixmerex.fan.app.R.color.eventSearchSeparatorBackground;
        public static final int ticket_section_bg = com.ixmerex.fan.app.R.color.ticket_section_bg;
    }

    public static final class drawable {
        public static final int axs_default = com.ixmerex.fan.app.R.drawable.axs_default;
        public static final int bordered_date_container = com.ixmerex.fan.app.R.drawable.bordered_date_container;
        public static final int ic_account_circle_black_24dp = com.ixmerex.fan.app.R.drawable.ic_account_circle_black_24dp;
        public static final int ic_check_circle_black_24dp = com.ixmerex.fan.app.R.drawable.ic_check_circle_black_24dp;
        public static final int ic_facebook = com.ixmerex.fan.app.R.drawable.ic_facebook;
        public static final int ic_remove_circle_white_24dp = com.ixmerex.fan.app.R.drawable.ic_remove_circle_white_24dp;
        public static final int table_row_background = com.ixmerex.fan.app.R.drawable.table_row_background;
        public static final int table_row_background_selected = com.ixmerex.fan.app.R.drawable.table_row_background_selected;
        public static final int ticket_count_circle_primary = com.ixmerex.fan.app.R.drawable.ticket_count_circle_primary;
        public static final int ticket_seat_circle_selected = com.ixmerex.fan.app.R.drawable.ticket_seat_circle_selected;
        public static final int ticket_seat_circle_unselected = com.ixmerex.fan.app.R.drawable.ticket_seat_circle_unselected;
    }

    public static final class id {
        public static final int barcodeImage = com.ixmerex.fan.app.R.id.barcodeImage;
        public static final int barcodeTimer = com.ixmerex.fan.app.R.id.barcodeTimer;
        public static final int btnBrightnessToggle = com.ixmerex.fan.app.R.id.btnBrightnessToggle;
        public static final int btnInfo = com.ixmerex.fan.app.R.id.btnInfo;
        public static final int btnLocation = com.ixmerex.fan.app.R.id.btnLocation;
        public static final int btnRecall = com.ixmerex.fan.app.R.id.btnRecall;
        public static final int btnSell = com.ixmerex.fan.app.R.id.btnSell;
        public static final int btnTransfer = com.ixmerex.fan.app.R.id.btnTransfer;
        public static final int date_header = com.ixmerex.fan.app.R.id.date_header;
        public static final int event_details_fragment = com.ixmerex.fan.app.R.id.event_details_fragment;
        public static final int noEventsNote = com.ixmerex.fan.app.R.id.noEventsNote;
        public static final int quantity = com.ixmerex.fan.app.R.id.quantity;
        public static final int quantity_Container = com.ixmerex.fan.app.R.id.quantity_Container;
        public static final int row = com.ixmerex.fan.app.R.id.row;
        public static final int seats = com.ixmerex.fan.app.R.id.seats;
        public static final int seatsContainer = com.ixmerex.fan.app.R.id.seatsContainer;
        public static final int seats_header = com.ixmerex.fan.app.R.id.seats_header;
        public static final int section = com.ixmerex.fan.app.R.id.section;
        public static final int tickets_list = com.ixmerex.fan.app.R.id.tickets_list;
        public static final int transferred_tickets_list = com.ixmerex.fan.app.R.id.transferred_tickets_list;
        public static final int txt_email_address = com.ixmerex.fan.app.R.id.txt_email_address;
        public static final int txt_message = com.ixmerex.fan.app.R.id.txt_message;
        public static final int txt_name = com.ixmerex.fan.app.R.id.txt_name;
        public static final int user_email = com.ixmerex.fan.app.R.id.user_email;
    }

    public static final class id_2 {
        public static final int accountInfoView = com.ixmerex.fan.app.R.id.accountInfoView;
        public static final int account_email = com.ixmerex.fan.app.R.id.account_email;
        public static final int act_btnPreviewListing = com.ixmerex.fan.app.R.id.act_btnPreviewListing;
        public static final int act_lbl_sell_step_Three = com.ixmerex.fan.app.R.id.act_lbl_sell_step_Three;
        public static final int act_lbl_sell_step_Two = com.ixmerex.fan.app.R.id.act_lbl_sell_step_Two;
        public static final int act_ticket_sell_details_fragment = com.ixmerex.fan.app.R.id.act_ticket_sell_details_fragment;
        public static final int addressbook = com.ixmerex.fan.app.R.id.addressbook;
        public static final int btnBack = com.ixmerex.fan.app.R.id.btnBack;
        public static final int btnConfirmListing = com.ixmerex.fan.app.R.id.btnConfirmListing;
        public static final int btnConfirmTransfer = com.ixmerex.fan.app.R.id.btnConfirmTransfer;
        public static final int btnContactList = com.ixmerex.fan.app.R.id.btnContactList;
        public static final int btnCreateAccount = com.ixmerex.fan.app.R.id.btnCreateAccount;
        public static final int btnLogin = com.ixmerex.fan.app.R.id.btnLogin;
        public static final int btnMyEvents = com.ixmerex.fan.app.R.id.btnMyEvents;
        public static final int btnNext = com.ixmerex.fan.app.R.id.btnNext;
        public static final int btnPreviewListing = com.ixmerex.fan.app.R.id.btnPreviewListing;
        public static final int btnRetract = com.ixmerex.fan.app.R.id.btnRetract;
        public static final int btnSold = com.ixmerex.fan.app.R.id.btnSold;
        public static final int btnSubmit = com.ixmerex.fan.app.R.id.btnSubmit;
        public static final int btnTransferred = com.ixmerex.fan.app.R.id.btnTransferred;
        public static final int btn_signin = com.ixmerex.fan.app.R.id.btn_signin;
        public static final int cancel = com.ixmerex.fan.app.R.id.cancel;
        public static final int checkbox_image = com.ixmerex.fan.app.R.id.checkbox_image;
        public static final int checkbox_space = com.ixmerex.fan.app.R.id.checkbox_space;
        public static final int confirmationContainer = com.ixmerex.fan.app.R.id.confirmationContainer;
        public static final int consent_text = com.ixmerex.fan.app.R.id.consent_text;
        public static final int create_button = com.ixmerex.fan.app.R.id.create_button;
        public static final int date_Container = com.ixmerex.fan.app.R.id.date_Container;
        public static final int day = com.ixmerex.fan.app.R.id.day;
        public static final int description_text = com.ixmerex.fan.app.R.id.description_text;
        public static final int email_alerts = com.ixmerex.fan.app.R.id.email_alerts;
        public static final int email_edit = com.ixmerex.fan.app.R.id.email_edit;
        public static final int email_input = com.ixmerex.fan.app.R.id.email_input;
        public static final int email_text_input_layout = com.ixmerex.fan.app.R.id.email_text_input_layout;
        public static final int event_details_fragment = com.ixmerex.fan.app.R.id.event_details_fragment;
        public static final int event_details_list = com.ixmerex.fan.app.R.id.event_details_list;
        public static final int event_separator = com.ixmerex.fan.app.R.id.event_separator;
        public static final int event_ticket_pager = com.ixmerex.fan.app.R.id.event_ticket_pager;
        public static final int event_time = com.ixmerex.fan.app.R.id.event_time;
        public static final int event_title = com.ixmerex.fan.app.R.id.event_title;
        public static final int events_header = com.ixmerex.fan.app.R.id.events_header;
        public static final int expire_option = com.ixmerex.fan.app.R.id.expire_option;
        public static final int first_name_input = com.ixmerex.fan.app.R.id.first_name_input;
        public static final int formContainer = com.ixmerex.fan.app.R.id.formContainer;
        public static final int fragment_layout = com.ixmerex.fan.app.R.id.fragment_layout;
        public static final int last_name_input = com.ixmerex.fan.app.R.id.last_name_input;
        public static final int lbl_sell_step_one = com.ixmerex.fan.app.R.id.lbl_sell_step_one;
        public static final int lbl_sell_step_two = com.ixmerex.fan.app.R.id.lbl_sell_step_two;
        public static final int lbl_share_step_two = com.ixmerex.fan.app.R.id.lbl_share_step_two;
        public static final int list_refresh = com.ixmerex.fan.app.R.id.list_refresh;
        public static final int listing_details_fragment = com.ixmerex.fan.app.R.id.listing_details_fragment;
        public static final int listing_expiration = com.ixmerex.fan.app.R.id.listing_expiration;
        public static final int listing_fees = com.ixmerex.fan.app.R.id.listing_fees;
        public static final int listing_price = com.ixmerex.fan.app.R.id.listing_price;
        public static final int listing_quantity = com.ixmerex.fan.app.R.id.listing_quantity;
        public static final int listing_row = com.ixmerex.fan.app.R.id.listing_row;
        public static final int listing_seat = com.ixmerex.fan.app.R.id.listing_seat;
        public static final int listing_section = com.ixmerex.fan.app.R.id.listing_section;
        public static final int listing_split = com.ixmerex.fan.app.R.id.listing_split;
        public static final int listing_subtotal = com.ixmerex.fan.app.R.id.listing_subtotal;
        public static final int listing_total = com.ixmerex.fan.app.R.id.listing_total;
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
        public static final int noResultsTextView = com.ixmerex.fan.app.R.id.noResultsTextView;
        public static final int offer_details = com.ixmerex.fan.app.R.id.offer_details;
        public static final int offers_list = com.ixmerex.fan.app.R.id.offers_list;
        public static final int password_input = com.ixmerex.fan.app.R.id.password_input;
        public static final int password_text_input_layout = com.ixmerex.fan.app.R.id.password_text_input_layout;
        public static final int policy = com.ixmerex.fan.app.R.id.policy;
        public static final int progress_bar = com.ixmerex.fan.app.R.id.progress_bar;
        public static final int quantity = com.ixmerex.fan.app.R.id.quantity;
        public static final int recipient_email = com.ixmerex.fan.app.R.id.recipient_email;
        public static final int recipient_name = com.ixmerex.fan.app.R.id.recipient_name;
        public static final int revoke_button = com.ixmerex.fan.app.R.id.revoke_button;
        public static final int row = com.ixmerex.fan.app.R.id.row;
        public static final int search_suggest_bar = com.ixmerex.fan.app.R.id.search_suggest_bar;
        public static final int seat = com.ixmerex.fan.app.R.id.seat;
        public static final int section = com.ixmerex.fan.app.R.id.section;
        public static final int selected_seat = com.ixmerex.fan.app.R.id.selected_seat;
        public static final int settings = com.ixmerex.fan.app.R.id.settings;
        public static final int share_button = com.ixmerex.fan.app.R.id.share_button;
        public static final int share_confirmation_fragment = com.ixmerex.fan.app.R.id.share_confirmation_fragment;
        public static final int share_form_fragment = com.ixmerex.fan.app.R.id.share_form_fragment;
        public static final int share_tickets = com.ixmerex.fan.app.R.id.share_tickets;
        public static final int sign_in_fb = com.ixmerex.fan.app.R.id.sign_in_fb;
        public static final int snackbar_text = com.ixmerex.fan.app.R.id.snackbar_text;
        public static final int split_option = com.ixmerex.fan.app.R.id.split_option;
        public static final int starting = com.ixmerex.fan.app.R.id.starting;
        public static final int status_text = com.ixmerex.fan.app.R.id.status_text;
        public static final int terms_container = com.ixmerex.fan.app.R.id.terms_container;
        public static final int ticket_check = com.ixmerex.fan.app.R.id.ticket_check;
        public static final int ticket_count = com.ixmerex.fan.app.R.id.ticket_count;
        public static final int ticket_event_time = com.ixmerex.fan.app.R.id.ticket_event_time;
        public static final int ticket_forwarded = com.ixmerex.fan.app.R.id.ticket_forwarded;
        public static final int ticket_image = com.ixmerex.fan.app.R.id.ticket_image;
        public static final int ticket_list_fragment = com.ixmerex.fan.app.R.id.ticket_list_fragment;
        public static final int ticket_sell_details_fragment = com.ixmerex.fan.app.R.id.ticket_sell_details_fragment;
        public static final int ticket_status_note = com.ixmerex.fan.app.R.id.ticket_status_note;
        public static final int ticketContainer = com.ixmerex.fan.app.R.id.ticketContainer;
        public static final int ticketdetails = com.ixmerex.fan.app.R.id.ticketdetails;
        public static final int tickets_list = com.ixmerex.fan.app.R.id.tickets_list;
        public static final int tickets_recycler = com.ixmerex.fan.app.R.id.tickets_recycler;
        public static final int time = com.ixmerex.fan.app.R.id.time;
        public static final int title = com.ixmerex.fan.app.R.id.title;
        public static final int txt_email_address = com.ixmerex.fan.app.R.id.txt_email_address;
        public static final int txt_message = com.ixmerex.fan.app.R.id.txt_message;
        public static final int txt_name = com.ixmerex.fan.app.R.id.txt_name;
        public static final int txtCreateAccount = com.ixmerex.fan.app.R.id.txtCreateAccount;
        public static final int txtEmailAddress = com.ixmerex.fan.app.R.id.txtEmailAddress;
        public static final int txtError = com.ixmerex.fan.app.R.id.txtError;
        public static final int txtErrorMessage = com.ixmerex.fan.app.R.id.txtErrorMessage;
        public static final int txtFirstName = com.ixmerex.fan.app.R.id.txtFirstName;
        public static final int txtForgotPassword = com.ixmerex.fan.app.R.id.txtForgotPassword;
        public static final int txtLastName = com.ixmerex.fan.app.R.id.txtLastName;
        public static final int txtListedDate = com.ixmerex.fan.app.R.id.txtListedDate;
        public static final int txtMessage = com.ixmerex.fan.app.R.id.txtMessage;
        public static final int txtMyListingNotes = com.ixmerex.fan.app.R.id.txtMyListingNotes;
        public static final int txtNotes = com.ixmerex.fan.app.R.id.txtNotes;
        public static final int txtPassword = com.ixmerex.fan.app.R.id.txtPassword;
        public static final int txtPhoneNumber = com.ixmerex.fan.app.R.id.txtPhoneNumber;
        public static final int txtPricePerTicket = com.ixmerex.fan.app.R.id.txtPricePerTicket;
        public static final int txtRePassword = com.ixmerex.fan.app.R.id.txtRePassword;
        public static final int venue_name = com.ixmerex.fan.app.R.id.venue_name;
        public static final int viewPagerTab = com.ixmerex.fan.app.R.id.viewPagerTab;
        public static final int web_view = com.ixmerex.fan.app.R.id.web_view;
        public static final int weekday = com.ixmerex.fan.app.R.id.weekday;
        public static final int your_events_list = com.ixmerex.fan.app.R.id.your_events_list;
    }

    public static final class layout {
        public static final int activity_account_info = com.ixmerex.fan.app.R.layout.activity_account_info;
        public static final int activity_confirm_listing = com.ixmerex.fan.app.R.layout.activity_confirm_listing;
        public static final int activity_confirmation = com.ixmerex.fan.app.R.layout.activity_confirmation;
        public static final int activity_event_ticket_full_screen = com.ixmerex.fan.app.R.layout.activity_event_ticket_full_screen;
        public static final int activity_event_tickets = com.ixmerex.fan.app.R.layout.activity_event_tickets;
        public static final int activity_facebook_sign_in = com.ixmerex.fan.app.R.layout.activity_facebook_sign_in;
        public static final int activity_find_tickets_wizard = com.ixmerex.fan.app.R.layout.activity_find_tickets_wizard;
        public static final int activity_flash_seats_create_account = com.ixmerex.fan.app.R.layout.activity_flash_seats_create_account;
        public static final int activity_flash_seats_events = com.ixmerex.fan.app.R.layout.activity_flash_seats_events;
        public static final int activity_flash_seats_forgot_password = com.ixmerex.fan.app.R.layout.activity_flash_seats_forgot_password;
        public static final int activity_flash_seats_login = com.ixmerex.fan.app.R.layout.activity_flash_seats_login;
        public static final int activity_flash_seats_nearest_entry_gate = com.ixmerex.fan.app.R.layout.activity_flash_seats_nearest_entry_gate;
        public static final int activity_flash_seats_share_details = com.ixmerex.fan.app.R.layout.activity_flash_seats_share_details;
        public static final int activity_flash_seats_tickets_details = com.ixmerex.fan.app.R.layout.activity_flash_seats_tickets_details;
        public static final int activity_flash_seats_transferred_tickets = com.ixmerex.fan.app.R.layout.activity_flash_seats_transferred_tickets;
        public static final int activity_flashseat_transfer_summary_acitivity = com.ixmerex.fan.app.R.layout.activity_flashseat_transfer_summary_acitivity;
        public static final int activity_forgot_password = com.ixmerex.fan.app.R.layout.activity_forgot_password;
        public static final int activity_linked_accounts = com.ixmerex.fan.app.R.layout.activity_linked_accounts;
        public static final int activity_main_menu = com.ixmerex.fan.app.R.layout.activity_main_menu;
        public static final int activity_marketing_consent = com.ixmerex.fan.app.R.layout.activity_marketing_consent;
        public static final int activity_my_events_activity = com.ixmerex.fan.app.R.layout.activity_my_events_activity;
        public static final int activity_myevent_tickets = com.ixmerex.fan.app.R.layout.activity_myevent_tickets;
        public static final int activity_preview_listing = com.ixmerex.fan.app.R.layout.activity_preview_listing;
        public static final int activity_search_overlay = com.ixmerex.fan.app.R.layout.activity_search_overlay;
        public static final int activity_share_tickets = com.ixmerex.fan.app.R.layout.activity_share_tickets;
        public static final int activity_share_tickets_confirmation = com.ixmerex.fan.app.R.layout.activity_share_tickets_confirmation;
        public static final int activity_sign_in = com.ixmerex.fan.app.R.layout.activity_sign_in;
        public static final int activity_sign_up = com.ixmerex.fan.app.R.layout.activity_sign_up;
        public static final int activity_terms = com.ixmerex.fan.app.R.layout.activity_terms;
        public static final int activity_ticket_list = com.ixmerex.fan.app.R.layout.activity_ticket_list;
        public static final int activity_ticket_sell = com.ixmerex.fan.app.R.layout.activity_ticket_sell;
        public static final int activity_ticket_sell_details = com.ixmerex.fan.app.R.layout.activity_ticket_sell_details;
        public static final int activity_ticket_sharing = com.ixmerex.fan.app.R.layout.activity_ticket_sharing;
        public static final int flash_seats_event_header_row = com.ixmerex.fan.app.R.layout.flash_seats_event_header_row;
        public static final int flash_seats_event_row = com.ixmerex.fan.app.R.layout.flash_seats_event_row;
        public static final int flash_seats_transferred_ticket_row = com.ixmerex.fan.app.R.layout.flash_seats_transferred_ticket_row;
        public static final int fragment_event_details = com.ixmerex.fan.app.R.layout.fragment_event_details;
        public static final int fragment_event_ticket = com.ixmerex.fan.app.R.layout.fragment_event_ticket;
        public static final int fragment_listing_details = com.ixmerex.fan.app.R.layout.fragment_listing_details;
        public static final int fragment_marketing_consent = com.ixmerex.fan.app.R.layout.fragment_marketing_consent;
        public static final int fragment_my_events = com.ixmerex.fan.app.R.layout.fragment_my_events;
        public static final int fragment_share_confirmation = com.ixmerex.fan.app.R.layout.fragment_share_confirmation;
        public static final int fragment_share_form = com.ixmerex.fan.app.R.layout.fragment_share_form;
        public static final int fragment_ticket_list = com.ixmerex.fan.app.R.layout.fragment_ticket_list;
        public static final int fragment_ticket_sell_details = com.ixmerex.fan.app.R.layout.fragment_ticket_sell_details;
        public static final int linked_account_row = com.ixmerex.fan.app.R.layout.linked_account_row;
        public static final int my_event_ticket_row = com.ixmerex.fan.app.R.layout.my_event_ticket_row;
        public static final int my_events_footer = com.ixmerex.fan.app.R.layout.my_events_footer;
        public static final int my_events_row = com.ixmerex.fan.app.R.layout.my_events_row;
        public static final int select_ticket_row = com.ixmerex.fan.app.R.layout.select_ticket_row;
        public static final int ticket_sharing_row = com.ixmerex.fan.app.R.layout.ticket_sharing_row;
        public static final int view_tickets_header = com.ixmerex.fan.app.R.layout.view_tickets_header;
        public static final int view_tickets_row = com.ixmerex.fan.app.R.layout.view_tickets_row;
    }

    public static final class menu {
        public static final int menu_account_info = com.ixmerex.fan.app.R.menu.menu_account_info;
        public static final int menu_event_ticket_full_screen = com.ixmerex.fan.app.R.menu.menu_event_ticket_full_screen;
        public static final int menu_event_tickets = com.ixmerex.fan.app.R.menu.menu_event_tickets;
        public static final int menu_fsmy_events = com.ixmerex.fan.app.R.menu.menu_fsmy_events;
        public static final int menu_linked_accounts = com.ixmerex.fan.app.R.menu.menu_linked_accounts;
        public static final int menu_main_menu = com.ixmerex.fan.app.R.menu.menu_main_menu;
        public static final int menu_tickets_page = com.ixmerex.fan.app.R.menu.menu_tickets_page;
    }

    public static final class string {
        public static final int account_terms_and_conditions_title = com.ixmerex.fan.app.R.string.account_terms_and_conditions_title;
        public static final int alert_confirm_listing = com.ixmerex.fan.app.R.string.alert_confirm_listing;
        public static final int alert_confirm_one_listing = com.ixmerex.fan.app.R.string.alert_confirm_one_listing;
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
        public static final int fs_offer_details = com.ixmerex.fan.app.R.string.fs_offer_details;
        public static final int fs_on = com.ixmerex.fan.app.R.string.fs_on;
        public static final int fs_pending = com.ixmerex.fan.app.R.string.fs_pending;
        public static final int fs_pending_transferred = com.ixmerex.fan.app.R.string.fs_pending_transferred;
        public static final int fs_sent_to = com.ixmerex.fan.app.R.string.fs_sent_to;
        public static final int fs_transferred = com.ixmerex.fan.app.R.string.fs_transferred;
        public static final int fs_transferred_tickets = com.ixmerex.fan.app.R.string.fs_transferred_tickets;
        public static final int gdpr_axs_url = com.ixmerex.fan.app.R.string.gdpr_axs_url;
        public static final int gdpr_description_text = com.ixmerex.fan.app.R.string.gdpr_description_text;
        public static final int loading = com.ixmerex.fan.app.R.string.loading;
        public static final int logged_in_on_another_device = com.ixmerex.fan.app.R.string.logged_in_on_another_device;
        public static final int login_error = com.ixmerex.fan.app.R.string.login_error;
        public static final int multiple = com.ixmerex.fan.app.R.string.multiple;
        public static final int no_network_message = com.ixmerex.fan.app.R.string.no_network_message;
        public static final int note_cancelled_order = com.ixmerex.fan.app.R.string.note_cancelled_order;
        public static final int note_default_ticket_status = com.ixmerex.fan.app.R.string.note_default_ticket_status;
        public static final int note_fs_no_events = com.ixmerex.fan.app.R.string.note_fs_no_events;
        public static final int note_Info = com.ixmerex.fan.app.R.string.note_Info;
        public static final int note_listing_offer_failed = com.ixmerex.fan.app.R.string.note_listing_offer_failed;
        public static final int note_retract_failed = com.ixmerex.fan.app.R.string.note_retract_failed;
        public static final int note_seller_fees_failed = com.ixmerex.fan.app.R.string.note_seller_fees_failed;
        public static final int note_ticket_status_available = com.ixmerex.fan.app.R.string.note_ticket_status_available;
        public static final int note_ticket_status_available_no_barcode = com.ixmerex.fan.app.R.string.note_ticket_status_available_no_barcode;
        public static final int note_ticket_status_available_no_fulfillmentId = com.ixmerex.fan.app.R.string.note_ticket_status_available_no_fulfillmentId;
        public static final int note_ticket_status_forwarded = com.ixmerex.fan.app.R.string.note_ticket_status_forwarded;
        public static final int note_ticket_status_received = com.ixmerex.fan.app.R.string.note_ticket_status_received;
        public static final int note_ticket_status_revoked = com.ixmerex.fan.app.R.string.note_ticket_status_revoked;
        public static final int offline_message = com.ixmerex.fan.app.R.string.offline_message;
        public static final int privacy_policy_title = com.ixmerex.fan.app.R.string.privacy_policy_title;
        public static final int sell_step_one = com.ixmerex.fan.app.R.string.sell_step_one;
        public static final int sell_step_three = com.ixmerex.fan.app.R.string.sell_step_three;
        public static final int sell_step_two = com.ixmerex.fan.app.R.string.sell_step_two;
        public static final int share_step_two = com.ixmerex.fan.app.R.string.share_step_two;
        public static final int split_sections = com.ixmerex.fan.app.R.string.split_sections;
        public static final int title_continue = com.ixmerex.fan.app.R.string.title_continue;
        public static final int title_listed = com.ixmerex.fan.app.R.string.title_listed;
        public static final int title_lower_listed = com.ixmerex.fan.app.R.string.title_lower_listed;
        public static final int title_menu_item_privacy_policy = com.ixmerex.fan.app.R.string.title_menu_item_privacy_policy;
        public static final int title_menu_item_t_and_c = com.ixmerex.fan.app.R.string.title_menu_item_t_and_c;
        public static final int title_music_event = com.ixmerex.fan.app.R.string.title_music_event;
        public static final int title_next_events = com.ixmerex.fan.app.R.string.title_next_events;
        public static final int title_ok = com.ixmerex.fan.app.R.string.title_ok;
        public static final int title_retract_success = com.ixmerex.fan.app.R.string.title_retract_success;
        public static final int title_row_linked_account = com.ixmerex.fan.app.R.string.title_row_linked_account;
        public static final int title_row_my_accounts = com.ixmerex.fan.app.R.string.title_row_my_accounts;
        public static final int title_sports_event = com.ixmerex.fan.app.R.string.title_sports_event;
        public static final int title_tbd = com.ixmerex.fan.app.R.string.title_tbd;
        public static final int title_ticket_sharing_seats = com.ixmerex.fan.app.R.string.title_ticket_sharing_seats;
        public static final int title_todays_events = com.ixmerex.fan.app.R.string.title_todays_events;
        public static final int title_unlink_account_alert = com.ixmerex.fan.app.R.string.title_unlink_account_alert;
        public static final int title_unlink_account_button = com.ixmerex.fan.app.R.string.title_unlink_account_button;
        public static final int title_unlink_account_message = com.ixmerex.fan.app.R.string.title_unlink_account_message;
        public static final int txt_all = com.ixmerex.fan.app.R.string.txt_all;
        public static final int txt_listing_date = com.ixmerex.fan.app.R.string.txt_listing_date;
        public static final int txt_retract_listing_done = com.ixmerex.fan.app.R.string.txt_retract_listing_done;
    }
}
