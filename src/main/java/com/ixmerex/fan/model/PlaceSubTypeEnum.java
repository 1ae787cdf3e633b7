package com.ixmerex.fan.model;

/**
 * The kinds of place the home screen groups: entrances and ticket windows (ACCESS), food and
 * drink (CONCESSIONS), and merchandise (MERCH). A Place keeps the name as its subType.
 */
public enum PlaceSubTypeEnum {
    ACCESS,
    CONCESSIONS,
    MERCH;

    /**
     * The constant with this name, ignoring case, or null when there is none.
     */
    public static PlaceSubTypeEnum fromString(String value) {
        if (value != null) {
            for (PlaceSubTypeEnum subType : values()) {
                if (subType.name().equalsIgnoreCase(value)) {
                    return subType;
                }
            }
        }
        return null;
    }
}
