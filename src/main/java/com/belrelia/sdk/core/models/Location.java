package com.belrelia.sdk.core.models;

import java.io.Serializable;

/** A user's or device's place; all parts optional (a new user is created with an empty one). */
public class Location implements Serializable {
    private String city;
    private String stateProvince;
    private String countryCode;
    private Double longitude;
    private Double latitude;

    public String getCity() {
        return city;
    }

    public String getStateProvince() {
        return stateProvince;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getLatitude() {
        return latitude;
    }
}
