package com.belrelia.sdk.core.enums.proximity;

/** What the device did at a region, as sent in a location hit. */
public enum RegionAction {
    ENTER(1), EXIT(2);

    private final int val;

    RegionAction(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }
}
