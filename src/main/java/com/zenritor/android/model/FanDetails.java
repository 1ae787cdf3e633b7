package com.zenritor.android.model;

import org.json.JSONException;
import org.json.JSONObject;

/** The fan's details as a door page last sent them (ExpAppBridge.updateFanDetails), a JSON object. */
public class FanDetails {
    private final JSONObject json;

    public FanDetails(String json) {
        JSONObject parsed;
        try {
            parsed = new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            parsed = new JSONObject();
        }
        this.json = parsed;
    }

    /** A field of the details, or null. */
    public String get(String key) {
        return json.optString(key, null);
    }
}
