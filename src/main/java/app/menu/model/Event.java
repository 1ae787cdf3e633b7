/*
 * Holds one event of a menu as a Room row, with its names, teams, times and texts all stored as
 * strings, plus derived getters that build text from those fields. getEventId and getId both
 * return uuid, getLabel and getDateTime join the date and time in slightly different ways, and a
 * selected flag kept only in memory marks the event picked in the date sheet.
 */
package app.menu.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * An event a menu sells for (row of the event table).
 */
@Entity(tableName = "event")
public class Event {
    /**
     * uuid is the row's key; Room reaches these private columns through the getter and setter
     * pairs below.
     */
    @PrimaryKey
    private String uuid;
    /**
     * menuUUID ties the event to its menu; the entity itself declares no foreign key.
     */
    private String menuUUID;
    private String name;
    private String date;
    private String displayDate;
    private String time;
    private String timeZone;
    private String timeZoneAbbreviation;
    private String description;
    private String shortDescription;
    private String specialEventText;
    private String homeName;
    private String homeCity;
    private String homeAbbreviation;
    private String visitingName;
    private String visitingCity;
    private String visitingAbbreviation;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMenuUUID() {
        return menuUUID;
    }

    public void setMenuUUID(String menuUUID) {
        this.menuUUID = menuUUID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDisplayDate() {
        return displayDate;
    }

    public void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getTimeZoneAbbreviation() {
        return timeZoneAbbreviation;
    }

    public void setTimeZoneAbbreviation(String timeZoneAbbreviation) {
        this.timeZoneAbbreviation = timeZoneAbbreviation;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getSpecialEventText() {
        return specialEventText;
    }

    public void setSpecialEventText(String specialEventText) {
        this.specialEventText = specialEventText;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getHomeCity() {
        return homeCity;
    }

    public void setHomeCity(String homeCity) {
        this.homeCity = homeCity;
    }

    public String getHomeAbbreviation() {
        return homeAbbreviation;
    }

    public void setHomeAbbreviation(String homeAbbreviation) {
        this.homeAbbreviation = homeAbbreviation;
    }

    public String getVisitingName() {
        return visitingName;
    }

    public void setVisitingName(String visitingName) {
        this.visitingName = visitingName;
    }

    public String getVisitingCity() {
        return visitingCity;
    }

    public void setVisitingCity(String visitingCity) {
        this.visitingCity = visitingCity;
    }

    public String getVisitingAbbreviation() {
        return visitingAbbreviation;
    }

    public void setVisitingAbbreviation(String visitingAbbreviation) {
        this.visitingAbbreviation = visitingAbbreviation;
    }


    /** The event's id, as the experience screens match variants and links against it. */
    public String getEventId() {
        return uuid;
    }

    /**
     * Another name for uuid, like getEventId; both always return the same value.
     */
    public String getId() {
        return uuid;
    }

    /** The event's sort key: its day (yyyy-MM-dd), then its time. */
    public String getLabel() {
        // Only a null time falls back to the bare date: date D with time T gives "D T", while an
        // empty time still appends a space, unlike getDateTime.
        return time == null ? date : date + " " + time;
    }

    /** The event's title in the date picker. */
    public String getTitle() {
        return name;
    }

    /** The event's day and time as shown under its name: the display date (else the date), then the time. */
    public String getDateTime() {
        // A null displayDate falls back to date; an empty one is used as it is.
        String day = displayDate != null ? displayDate : date;
        // A null or empty time leaves the day alone: display date X with time T gives "X T", and
        // with time "" just "X".
        return time == null || time.isEmpty() ? day : day + " " + time;
    }

    /** Picked in the event date sheet (not stored). */
    @Ignore
    private boolean selected;

    /**
     * The selected field is ignored by Room, so it is neither stored nor loaded; an event read
     * back from the table starts unselected (false).
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * Setting the flag changes only this object; nothing in this class writes it back to the
     * table.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
