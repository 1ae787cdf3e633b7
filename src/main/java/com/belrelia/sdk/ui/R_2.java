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
        public static final int colorDisabledGray = com.ixmerex.fan.app.R.color.colorDisabledGray;
        public static final int colorSkyBlue = com.ixmerex.fan.app.R.color.colorSkyBlue;
    }

    public static final class drawable {
        public static final int ic_facebook = com.ixmerex.fan.app.R.drawable.ic_facebook;
    }

    public static final class id_2 {
        public static final int consent_text = com.ixmerex.fan.app.R.id.consent_text;
        public static final int create_button = com.ixmerex.fan.app.R.id.create_button;
        public static final int description_text = com.ixmerex.fan.app.R.id.description_text;
        public static final int email_edit = com.ixmerex.fan.app.R.id.email_edit;
        public static final int email_input = com.ixmerex.fan.app.R.id.email_input;
        public static final int email_text_input_layout = com.ixmerex.fan.app.R.id.email_text_input_layout;
        public static final int first_name_input = com.ixmerex.fan.app.R.id.first_name_input;
        public static final int last_name_input = com.ixmerex.fan.app.R.id.last_name_input;
        public static final int marketing_consent_agreement = com.ixmerex.fan.app.R.id.marketing_consent_agreement;
        public static final int message_text = com.ixmerex.fan.app.R.id.message_text;
        public static final int password_input = com.ixmerex.fan.app.R.id.password_input;
        public static final int password_text_input_layout = com.ixmerex.fan.app.R.id.password_text_input_layout;
        public static final int policy = com.ixmerex.fan.app.R.id.policy;
        public static final int sign_in_fb = com.ixmerex.fan.app.R.id.sign_in_fb;
        public static final int snackbar_text = com.ixmerex.fan.app.R.id.snackbar_text;
        public static final int terms_container = com.ixmerex.fan.app.R.id.terms_container;
        public static final int web_view = com.ixmerex.fan.app.R.id.web_view;
    }

    public static final class layout {
        public static final int activity_confirmation = com.ixmerex.fan.app.R.layout.activity_confirmation;
        public static final int activity_facebook_sign_in = com.ixmerex.fan.app.R.layout.activity_facebook_sign_in;
        public static final int activity_forgot_password = com.ixmerex.fan.app.R.layout.activity_forgot_password;
        public static final int activity_marketing_consent = com.ixmerex.fan.app.R.layout.activity_marketing_consent;
        public static final int activity_sign_in = com.ixmerex.fan.app.R.layout.activity_sign_in;
        public static final int activity_sign_up = com.ixmerex.fan.app.R.layout.activity_sign_up;
        public static final int activity_terms = com.ixmerex.fan.app.R.layout.activity_terms;
        public static final int fragment_marketing_consent = com.ixmerex.fan.app.R.layout.fragment_marketing_consent;
    }

    public static final class string {
        public static final int confirmation_message = com.ixmerex.fan.app.R.string.confirmation_message;
        public static final int error_facebook_fail = com.ixmerex.fan.app.R.string.error_facebook_fail;
        public static final int error_not_email = com.ixmerex.fan.app.R.string.error_not_email;
        public static final int error_required_field = com.ixmerex.fan.app.R.string.error_required_field;
        public static final int error_short_password = com.ixmerex.fan.app.R.string.error_short_password;
        public static final int gdpr_axs_url = com.ixmerex.fan.app.R.string.gdpr_axs_url;
        public static final int gdpr_description_text = com.ixmerex.fan.app.R.string.gdpr_description_text;
        public static final int loading = com.ixmerex.fan.app.R.string.loading;
        public static final int offline_message = com.ixmerex.fan.app.R.string.offline_message;
        public static final int title_ok = com.ixmerex.fan.app.R.string.title_ok;
    }
}
