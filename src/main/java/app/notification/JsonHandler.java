package app.notification;

import com.onesignal.NotificationExtenderService;

import org.json.JSONObject;

/**
 * Single-method callback taking a JSONObject and the NotificationExtenderService passed with it.
 */
public interface JsonHandler {
    void handleJson(JSONObject json, NotificationExtenderService service);
}
