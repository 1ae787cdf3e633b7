package com.belrelia.sdk.core.models.proximity;

import com.belrelia.sdk.core.enums.proximity.RegionType;

import java.util.List;

/** A place the device can enter or leave: its id, kind and geofence. */
public class Region {
    private String identifier;
    private RegionType type;
    private Geofence geofence;

    public String getIdentifier() {
        return identifier;
    }

    public RegionType getType() {
        return type;
    }

    public Geofence getGeofence() {
        return geofence;
    }

    /** The region's centre and its outline. */
    public static class Geofence {
        private double latitude;
        private double longitude;
        private List<LatLngNode> coordinates;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public List<LatLngNode> getCoordinates() {
            return coordinates;
        }
    }
}
