package com.belrelia.sdk.core.models.proximity;

/** One point of a region's outline. */
public class LatLngNode {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
