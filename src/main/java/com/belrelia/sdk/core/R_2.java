package com.belrelia.sdk.core;

/** The core's resource ids: aliases of the app's R (the SDK's resources live in the app). */
public final class R_2 {
    private R_2() {
    }

    public static final class string {
        public static final int production_identity = com.ixmerex.fan.app.R.string.production_identity;
        public static final int production_oauth = com.ixmerex.fan.app.R.string.production_oauth;
        public static final int production_reporting = com.ixmerex.fan.app.R.string.production_reporting;
        public static final int production_context = com.ixmerex.fan.app.R.string.production_context;
        public static final int production_notification = com.ixmerex.fan.app.R.string.production_notification;
        public static final int production_order_history = com.ixmerex.fan.app.R.string.production_order_history;
        public static final int production_user = com.ixmerex.fan.app.R.string.production_user;
        public static final int production_veritex = com.ixmerex.fan.app.R.string.production_veritex;
        public static final int production_flash_seats = com.ixmerex.fan.app.R.string.production_flash_seats;
        public static final int production_region = com.ixmerex.fan.app.R.string.production_region;
        public static final int production_telesign = com.ixmerex.fan.app.R.string.production_telesign;
        public static final int production_proxy = com.ixmerex.fan.app.R.string.production_proxy;
        public static final int production_common = com.ixmerex.fan.app.R.string.production_common;
        public static final int production_default = com.ixmerex.fan.app.R.string.production_default;
        public static final int staging_identity = com.ixmerex.fan.app.R.string.staging_identity;
        public static final int staging_oauth = com.ixmerex.fan.app.R.string.staging_oauth;
        public static final int staging_reporting = com.ixmerex.fan.app.R.string.staging_reporting;
        public static final int staging_context = com.ixmerex.fan.app.R.string.staging_context;
        public static final int staging_notification = com.ixmerex.fan.app.R.string.staging_notification;
        public static final int staging_order_history = com.ixmerex.fan.app.R.string.staging_order_history;
        public static final int staging_user = com.ixmerex.fan.app.R.string.staging_user;
        public static final int staging_veritex = com.ixmerex.fan.app.R.string.staging_veritex;
        public static final int staging_flash_seats = com.ixmerex.fan.app.R.string.staging_flash_seats;
        public static final int staging_region = com.ixmerex.fan.app.R.string.staging_region;
        public static final int staging_telesign = com.ixmerex.fan.app.R.string.staging_telesign;
        public static final int staging_proxy = com.ixmerex.fan.app.R.string.staging_proxy;
        public static final int staging_common = com.ixmerex.fan.app.R.string.staging_common;
        public static final int staging_default = com.ixmerex.fan.app.R.string.staging_default;
        public static final int qa_identity = com.ixmerex.fan.app.R.string.qa_identity;
        public static final int qa_oauth = com.ixmerex.fan.app.R.string.qa_oauth;
        public static final int qa_reporting = com.ixmerex.fan.app.R.string.qa_reporting;
        public static final int qa_context = com.ixmerex.fan.app.R.string.qa_context;
        public static final int qa_notification = com.ixmerex.fan.app.R.string.qa_notification;
        public static final int qa_order_history = com.ixmerex.fan.app.R.string.qa_order_history;
        public static final int qa_user = com.ixmerex.fan.app.R.string.qa_user;
        public static final int qa_veritex = com.ixmerex.fan.app.R.string.qa_veritex;
        public static final int qa_flash_seats = com.ixmerex.fan.app.R.string.qa_flash_seats;
        public static final int qa_region = com.ixmerex.fan.app.R.string.qa_region;
        public static final int qa_telesign = com.ixmerex.fan.app.R.string.qa_telesign;
        public static final int qa_proxy = com.ixmerex.fan.app.R.string.qa_proxy;
        public static final int qa_common = com.ixmerex.fan.app.R.string.qa_common;
        public static final int qa_default = com.ixmerex.fan.app.R.string.qa_default;
        public static final int development_identity = com.ixmerex.fan.app.R.string.development_identity;
        public static final int development_oauth = com.ixmerex.fan.app.R.string.development_oauth;
        public static final int development_reporting = com.ixmerex.fan.app.R.string.development_reporting;
        public static final int development_context = com.ixmerex.fan.app.R.string.development_context;
        public static final int development_notification = com.ixmerex.fan.app.R.string.development_notification;
        public static final int development_order_history = com.ixmerex.fan.app.R.string.development_order_history;
        public static final int development_user = com.ixmerex.fan.app.R.string.development_user;
        public static final int development_veritex = com.ixmerex.fan.app.R.string.development_veritex;
        public static final int development_flash_seats = com.ixmerex.fan.app.R.string.development_flash_seats;
        public static final int development_region = com.ixmerex.fan.app.R.string.development_region;
        public static final int development_telesign = com.ixmerex.fan.app.R.string.development_telesign;
        public static final int development_proxy = com.ixmerex.fan.app.R.string.development_proxy;
        public static final int development_common = com.ixmerex.fan.app.R.string.development_common;
        public static final int development_default = com.ixmerex.fan.app.R.string.development_default;
        public static final int title_venue_tbd = com.ixmerex.fan.app.R.string.title_venue_tbd;
    }
}
