package com.belrelia.sdk.core.enums.proximity;

/** The kind of a region (its typeId in a location hit). */
public enum RegionType {
    GEOFENCE(1), BEACON(2);

    private final int val;

    RegionType(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }
}
