package com.cynetor.vnorder;

import androidx.room.migration.Migration;

/**
 * Migrations that transition Database versions of Room
 */
public final class Migrations {

    /**
     * Migrates the database from version 19 to version 20.
     */
    private static final Migration migration19To20 = new LineItemExpiryMigration(19, 20);


    /**
     * Returns the one shared instance. Room needs it to open a version 19 database at version 20
     * without losing data.
     */
    public static final Migration getMigration19To20() {
        return migration19To20;
    }

}
