package app.notification;

import com.onesignal.Qb_2;

import org.json.JSONObject;

/**
 * Single-method callback taking a JSONObject and the Qb_2 passed with it.
 */
public interface JsonHandler {
    void handleJson(JSONObject json, Qb_2 service);
}
