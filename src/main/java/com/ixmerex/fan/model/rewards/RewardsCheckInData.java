package com.ixmerex.fan.model.rewards;

/**
 * The body of a rewards check-in: where the fan is, and the event or act checked in to
 * (locationType "EVENT" or "ACT", locationId its id).
 */
public class RewardsCheckInData {
    private float latitude;
    private float longitude;
    private String locationType;
    private String locationId;

    public RewardsCheckInData() {
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    /**
     * Sets the location id (the name is the callers').
     */
    public void seLocationId(String locationId) {
        this.locationId = locationId;
    }
}
