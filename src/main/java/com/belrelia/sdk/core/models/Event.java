package com.belrelia.sdk.core.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.belrelia.sdk.core.http.HttpUtils;
import com.belrelia.sdk.core.managers.ResourceManager;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

/** Class that retains an Event */
public class Event extends BaseModel {
    private String              eventId;
    private String              title;
    private ArrayList<AdditionalDate> additionalDates;
    private String              doorDate;
    private String              startDate;
    private String              endDate;
    private String              imageUrl;
    private Venue               venue;

    public Event() {}

    /**
     * Replaces additionalDates with a new list built from the raw response maps. A null input
     * gives an empty list, never null, so callers can iterate without a null check.
     */
    private void setUpAdditionalDates(ArrayList<LinkedTreeMap> additionalDates) {
        ArrayList<AdditionalDate> dates = new ArrayList<>();
        if (additionalDates != null) {
            for (LinkedTreeMap date : additionalDates) {
                AdditionalDate additionalDate = new AdditionalDate();
                // The local date/time is read from the "additionalDate" key. The other three
                // fields use keys that match their field names.
                additionalDate.eventDateTime = (String) date.get("additionalDate");
                additionalDate.eventDateTimeZone = (String) date.get("eventDateTimeZone");
                additionalDate.eventDateTimeUTC = (String) date.get("eventDateTimeUTC");
                additionalDate.eventDateTimeISO = (String) date.get("eventDateTimeISO");
                dates.add(additionalDate);
            }
        }
        this.additionalDates = dates;
    }

    /**
     * Only the media entry under key "17" is read, and only its "file_name". If that entry is
     * absent, imageUrl is left as it was (null for a new Event).
     */
    private void setUpImageUrl(LinkedTreeMap relatedMedia) {
        if (relatedMedia != null && relatedMedia.get("17") != null) {
            this.imageUrl = (String) ((LinkedTreeMap)relatedMedia.get("17")).get("file_name");
        }

    }

    /**
     * Returns the additional dates of the event
     * @return A list of additional dates
     */
    public ArrayList<AdditionalDate> getAdditionalDates() {
        return additionalDates;
    }

    /**
     * Returns the door date / time
     * @return The door date / time string
     */
    public String getDoorDate() {
        return doorDate;
    }

    /**
     * Returns the end date / time
     * @return The end date / time string
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * Returns the unique event id
     * @return A string as the id
     */
    public String getEventId() {
        return eventId;
    }

    /**
     * Returns the primary event date, parsed from the start date as UTC 'yyyy-MM-ddTHH:mm:ss'
     * @return The parsed date, or null if missing or unparseable
     */
    public Date getEventStartDate() {
        // Any parse failure is swallowed, so callers get null both for a missing start date and
        // for a malformed one.
        String startDateString = getStartDate();
        Date startDate = null;
        if (startDateString != null) {


            // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
            // The pattern has no zone or fraction field, and parse() reads only the leading match,
            // so trailing text such as fractional seconds or a "Z" is ignored.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            // The pattern carries no zone, so this is what makes the text be read as UTC. Without
            // it, the device's default zone would be used.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            try {
                startDate = dateFormat.parse(startDateString);

            } catch (Exception e) {

            }
        }


        return startDate;
    }

    /**
     * Returns the start date / time
     * @return The start date / time string
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * Returns the title of the event
     * @return A string describing the event
     */
    public String getTitle() {
        return title;
    }

    /**
     * Returns the image url of the event
     * @return A string with the image url
     */
    public String getImageUrl() { return imageUrl; }

    /**
     * Returns the venue where the event takes place
     * @return A venue object
     */
    public Venue getVenue() {
        return venue;
    }

    /**
     * Sets the venue object
     * @param venue The venue to set
     */
    public void setVenue(Venue venue) {
        this.venue = venue;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();

        cv.put("event_id", eventId);
        cv.put("title", title);
        cv.put("additional_dates", ResourceManager.getInstance().getGsonInstance().toJson(additionalDates));
        cv.put("door_date", doorDate);
        cv.put("start_date", startDate);
        cv.put("end_date", endDate);
        cv.put("event_image_url", imageUrl);
        cv.put("event_venue_id", venue.getVenueId());

        return cv;
    }

    /**
     * This constructor is used to build an Event from the response obtained from the backend.
     * @param response LinkedTreeMap containing the response
     */
    public Event(LinkedTreeMap response) {
        // "eventId" must be present or toString() throws. If it arrives as a JSON number, Gson's
        // map parsing yields a Double, so 123 becomes "123.0".
        eventId = response.get("eventId").toString();

        // The "title" object must be present; its "eventTitleText" may be null.
        title = (String)((LinkedTreeMap) response.get("title")).get("eventTitleText");

        if (eventId == null) {
            eventId = String.format("%s", title.toUpperCase());
        }
        setUpAdditionalDates((ArrayList<LinkedTreeMap>) response.get("additionalDates"));
        doorDate        = (String)response.get("doorDateTimeUTC");
        startDate       = (String)response.get("eventDateTimeUTC");
        setUpImageUrl((LinkedTreeMap) response.get("relatedMedia"));

        venue = new Venue((LinkedTreeMap)response.get("venue"));
    }

    /**
     * This constructor is used to build an Event from database access
     * @param cursorToEvent A cursor to the event
     */
    public Event(Cursor cursorToEvent) {

        String additionalDatesJson;

        eventId         = cursorToEvent.getString(cursorToEvent.getColumnIndex("event_id"));
        title           = cursorToEvent.getString(cursorToEvent.getColumnIndex("title"));
        doorDate        = cursorToEvent.getString(cursorToEvent.getColumnIndex("door_date"));
        startDate       = cursorToEvent.getString(cursorToEvent.getColumnIndex("start_date"));
        imageUrl        = cursorToEvent.getString(cursorToEvent.getColumnIndex("event_image_url"));

        additionalDatesJson = cursorToEvent.getString(cursorToEvent.getColumnIndex("additional_dates"));
        additionalDates = new ArrayList<>();
        // An empty or null column leaves an empty list.
        if (!TextUtils.isEmpty(additionalDatesJson)) {
            // The TypeToken keeps the element type. Without it, Gson would return LinkedTreeMap
            // entries instead of AdditionalDate.
            Type listType = new TypeToken<ArrayList<AdditionalDate>>() { }.getType();
            additionalDates = HttpUtils.getDefaultGsonInstance().fromJson(additionalDatesJson, listType);
        }
    }

    /**
     * One extra date of an event. All four values are kept exactly as the strings received.
     */
    public class AdditionalDate implements Serializable {
        public String eventDateTime;
        public String eventDateTimeZone;
        public String eventDateTimeUTC;
        public String eventDateTimeISO;
    }
    
}
