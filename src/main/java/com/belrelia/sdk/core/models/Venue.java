/*
 * Holds one venue and converts it between three forms: a Gson LinkedTreeMap from a server reply, a
 * database Cursor row, and ContentValues for writing that row. toContentValues and the Cursor
 * constructor use the same column names, so a venue written by one reads back through the other.
 * getVenueTitle builds a display label from title, city and state.
 */
package com.belrelia.sdk.core.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixmerex.fan.app.R;
import com.belrelia.sdk.core.Settings;
import com.google.gson.internal.LinkedTreeMap;

public class Venue extends BaseModel {

    private static final String TAG = "VENUE";
    private String venueId;
    private String title;
    private String address;
    private String city;
    private String country;
    /**
     * These start at 0.0 so a map without coordinates still yields numbers; the Cursor constructor
     * overwrites them from the row.
     */
    private Double latitude = 0.0;
    private Double longitude = 0.0;
    private String state;
    private String timezoneName;
    private String venueImageUrl;
    private String postalCode;

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getTimezoneName() {
        return timezoneName;
    }

    public String getTitle() {
        return title;
    }

    public String getVenueId() {
        return venueId;
    }

    public String getVenueImageUrl() {
        return venueImageUrl;
    }

    /**
     * Joins the non-empty parts with ", ": title "Arena", city "Lyon" and an empty state give
     * "Arena, Lyon". City and state are used only when the title is non-empty; otherwise the
     * string resource title_venue_tbd is returned, which needs Settings to hold a context.
     */
    public String getVenueTitle() {
        String title = getTitle();
        if (title != null && title.length() > 0) {

            String city = this.getCity();
            if (city != null && city.length() > 0) {
                title = String.format("%s, %s", title, city);
            }

            String state = this.getState();
            if (state != null && state.length() > 0) {
                title = String.format("%s, %s", title, state);
            }

        } else {
            title = Settings.getInstance().getContext().getResources().getString(R.string.title_venue_tbd);
        }
        return title;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("venue_id", venueId);
        contentValues.put("title", title);
        contentValues.put("address", address);
        contentValues.put("city", city);
        contentValues.put("country", country);
        contentValues.put("latitude", latitude);

        contentValues.put("longitude", longitude);
        contentValues.put("state", state);
        contentValues.put("timezone_name", timezoneName);
        contentValues.put("venue_image_url", venueImageUrl);
        contentValues.put("postalcode", postalCode);
        return contentValues;
    }

    public Venue() {

    }

    /**
     * Reads a map produced by Gson's untyped parsing. Every value is cast to String, coordinates
     * included, so a number stored there fails the cast, and a non-numeric string makes
     * parseDouble throw NumberFormatException.
     */
    public Venue(LinkedTreeMap map) {
        this.venueId = (String) map.get("venueId");
        this.title = (String) map.get("title");
        // Without an id, the title serves as the key: a venue titled "Arena" gets venueId "Arena".
        // If both are missing, venueId stays null.
        if (this.venueId == null) {
            this.venueId = this.title;
        }
        this.address = (String) map.get("address");
        this.city = (String) map.get("city");
        this.country = (String) map.get("country");
        String longitudeStr = (String) map.get("longitude");
        if (longitudeStr != null) {
            this.longitude = Double.parseDouble(longitudeStr);
        }

        String latitudeStr = (String) map.get("latitude");
        if (latitudeStr != null) {
            this.latitude = Double.parseDouble(latitudeStr);
        }

        this.state = (String) map.get("state");
        this.timezoneName = (String) map.get("timezone");
        // Normalized to an empty string so this constructor never leaves it null; the Cursor
        // constructor keeps whatever the row holds.
        if (this.timezoneName == null)
            this.timezoneName = "";
        // The image file name sits under media -> "21" -> "file_name"
        Object media = map.get("media");
        // The type check means a media value that is a list or a string is skipped instead of
        // failing the cast.
        if (media != null && media instanceof LinkedTreeMap) {
            LinkedTreeMap mediaMap = (LinkedTreeMap) map.get("media");
            if (mediaMap != null && mediaMap.get("21") != null) {
                this.venueImageUrl = (String) ((LinkedTreeMap) mediaMap.get("21")).get("file_name");
            }
        }
        this.postalCode = (String) map.get("postalCode");
    }

    /**
     * Reads the row the cursor currently points at, so the caller must position it first, and the
     * query must include every column named here.
     */
    public Venue(Cursor cursor) {
        this.venueId = cursor.getString(cursor.getColumnIndex("venue_id"));
        this.title = cursor.getString(cursor.getColumnIndex("title"));
        this.address = cursor.getString(cursor.getColumnIndex("address"));
        this.city = cursor.getString(cursor.getColumnIndex("city"));
        this.country = cursor.getString(cursor.getColumnIndex("country"));
        this.longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
        this.latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
        this.state = cursor.getString(cursor.getColumnIndex("state"));
        this.timezoneName = cursor.getString(cursor.getColumnIndex("timezone_name"));
        this.venueImageUrl = cursor.getString(cursor.getColumnIndex("venue_image_url"));
        this.postalCode = cursor.getString(cursor.getColumnIndex("postalcode"));
    }

    private void setUpVenueImageUrl(LinkedTreeMap map) {
    }
}
