/*
 * Sends app analytics to Flurry through static helpers that each build one event. Event names come
 * either from the enums' constant names or from the private string constants. Every helper funnels
 * into log, which pairs up its trailing arguments into the parameter map. Nothing is buffered
 * here; each call goes straight to FlurryAgent.logEvent.
 */
package com.ixmerex.fan.service;

import com.flurry.android.FlurryAgent;
import com.ixmerex.fan.model.realm.Promotion;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics: each call logs one Flurry event. Enum constant names are the event names; the
 * details go in as event parameters, leaving out those that are null.
 */
public class RemoteLogger {

    /**
     * Renaming any constant here changes the event name sent to Flurry.
     */
    public enum Page {
        game_social_tab_page,
        game_statistics_tab_page,
        game_tix_and_media_tab_page,
        my_gameday_offers_page,
        promotion_page,
        venue_next_experiences_page,
        venue_next_merch_page,
        venue_next_my_orders_page,
        video_playlist_page
    }

    public enum RemoteLogEvent {
        audio_close_player_tap,
        chatter_tab_select,
        external_stats_link_tap,
        get_tickets_button_tap,
        listen_button_tap,
        promotion_body_link_tap,
        promotion_link_tap,
        push_notification_received,
        static_ad_impression,
        static_ad_tap,
        stats_tab_select,
        tix_and_media_tab_select,
        watch_button_tap
    }

    public enum Screen {
        promotion_list
    }

    /**
     * These are event names with no enum constant, passed as plain strings.
     */
    private static final String GENERAL_PAGE_VIEW = "page_view";
    private static final String AUDIO_PLAYER_BANNER_IMAGE_TAP = "audio_player_banner_image_tap";
    private static final String EVENT_LINK_TAP = "event_link_tap";
    private static final String EVENT_GENERAL_URL_TAP = "event_general_url_tap";
    private static final String REWARDS_CHECKIN_EVENT_DETAIL_TAP = "rewards_checkin_event_detail_tap";
    private static final String SPONSOR_LOGO_TAP = "sponsor_logo_tap";

    public static void logPageView(Page page) {
        log(page.name());
    }

    public static void logPageView(String id, Page page) {
        // A null id drops the parameter, leaving an event with no details.
        log(page.name(), "id", id);
    }

    /** Counts a page view of any page, next to the page's own event. */
    public static void logGeneralPageView() {
        log(GENERAL_PAGE_VIEW);
    }

    public static void logEvent(RemoteLogEvent event) {
        log(event.name());
    }

    public static void logPushNotificationReceivedEvent(RemoteLogEvent event, com.ixmerex.fan.app.model.Notification notification) {
        // notification is dereferenced, so it must not be null; a null id or title is just left
        // out.
        log(event.name(), "id", notification.getId(), "title", notification.getTitle());
    }

    public static void logAudioEvent(String eventName, String mediaUrl, RemoteLogEvent event) {
        // eventName is a parameter, not the Flurry event name, which comes from the enum constant.
        log(event.name(), "event_name", eventName, "media_url", mediaUrl);
    }

    public static void logAudioPlayerBannerImageTapEvent(String title, String url) {
        log(AUDIO_PLAYER_BANNER_IMAGE_TAP, "title", title, "url", url);
    }

    public static void logPromotionEvent(RemoteLogEvent event, Promotion promotion, Screen screen) {
        // A null promotion or screen drops its parameters instead of throwing.
        log(event.name(),
                "promotion_id", promotion != null ? promotion.getId() : null,
                "promotion_name", promotion != null ? promotion.getName() : null,
                "screen", screen != null ? screen.name() : null);
    }

    public static void logMediaButtonTapEvent(RemoteLogEvent event, String eventName, String url, String sourceType) {
        log(event.name(), "event_name", eventName, "url", url, "source_type", sourceType);
    }

    public static void logEventLinkTap(String eventName, String eventId, String url) {
        log(EVENT_LINK_TAP, "event_name", eventName, "event_id", eventId, "url", url);
    }

    public static void logEventGeneralUrlTap(String eventName, String eventId, String url) {
        log(EVENT_GENERAL_URL_TAP, "event_name", eventName, "event_id", eventId, "url", url);
    }

    public static void logRewardsCheckinEventDetailTap(String eventId, String eventName) {
        log(REWARDS_CHECKIN_EVENT_DETAIL_TAP, "event_id", eventId, "event_name", eventName);
    }

    public static void logSponsorLogoTapEvent(String url) {
        log(SPONSOR_LOGO_TAP, "url", url);
    }

    public static void logStaticAdClicked(RemoteLogEvent event, String adId, String unit, String analyticsKey, String url) {
        log(event.name(), "ad_id", adId, "unit", unit, "analytics_key", analyticsKey, "url", url);
    }

    public static void logStaticAdViewed(RemoteLogEvent event, String adId, String unit, String analyticsKey) {
        log(event.name(), "ad_id", adId, "unit", unit, "analytics_key", analyticsKey);
    }

    /** Logs the event with the given key, value pairs as parameters. */
    private static void log(String eventName, String... keysAndValues) {
        Map<String, String> params = new HashMap<>();
        // Keys sit at even indexes with each value right after its key; the i + 1 bound drops a
        // trailing key with no value, e.g. ("a", "1", "b") gives {a=1}.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            // Null values are skipped, and a repeated key keeps the later value because
            // HashMap.put replaces it.
            if (keysAndValues[i + 1] != null) {
                params.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        // With no arguments the map is empty and the event is logged without parameters.
        FlurryAgent.logEvent(eventName, params);
    }
}
