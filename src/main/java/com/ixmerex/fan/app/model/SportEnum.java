package com.ixmerex.fan.app.model;

import java.util.Locale;

/**
 * A game's sport, from the sport name the backend gives it ("football", "mens-basketball", ...).
 * No name gives DEFAULT; a name matching none of the sports gives OTHER.
 */
public enum SportEnum {
    FOOTBALL, VOLLEYBALL, SOCCER, BASKETBALL, BASEBALL, SOFTBALL, DEFAULT, OTHER;

    public static SportEnum getSport(String sport) {
        if (sport == null || sport.trim().isEmpty()) {
            return DEFAULT;
        }
        String name = sport.toLowerCase(Locale.US);
        for (SportEnum value : values()) {
            if (name.contains(value.name().toLowerCase(Locale.US))) {
                return value;
            }
        }
        return OTHER;
    }

    public boolean isFootball() { return this == FOOTBALL; }

    public boolean isVolleyball() { return this == VOLLEYBALL; }

    public boolean isSoccer() { return this == SOCCER; }

    public boolean isBasketball() { return this == BASKETBALL; }

    public boolean isBaseball() { return this == BASEBALL; }

    public boolean isSoftball() { return this == SOFTBALL; }

    public boolean isDefaultSport() { return this == DEFAULT; }
}
