/*
 * Room migration whose migrate step adds a TEXT expiresAt column to lineItem, leaving existing
 * rows NULL; Migrations builds it for versions 19 to 20.
 */
package com.cynetor.vnorder;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Adds the "expiresAt" column to the lineItem table.
 */
public final class LineItemExpiryMigration extends Migration {

    LineItemExpiryMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {

        database.execSQL("ALTER TABLE lineItem ADD COLUMN expiresAt TEXT");

    }

}
