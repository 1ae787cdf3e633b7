/*
 * Builds an in-memory SQLite database reported as version 19, creates the lineItem table from
 * LINE_ITEM_V19 and inserts one row. It then calls Migrations.getMigration19To20().migrate on that
 * database, outside Room. The row must survive with its name, and expiresAt must exist and be
 * NULL.
 */
package com.cynetor.vnorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The 19 to 20 step adds lineItem.expiresAt and keeps the rows. The first commit holds no version
 * 19 schema; its lineItem table is taken as version 22's less expiresAt.
 */
@RunWith(RobolectricTestRunner.class)
public class LineItemExpiryMigrationTest {

    @Test
    public void migration19To20AddsExpiresAtAndKeepsTheLineItems() {
        // A plain framework open helper, not Room, so no Room schema is created or checked.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .name(null)
                        .callback(new SupportSQLiteOpenHelper.Callback(19) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        })
                        .build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL(LINE_ITEM_V19);
        // Fills the NOT NULL columns plus the name; every other column stays NULL.
        db.execSQL("INSERT INTO lineItem (uuid, id, itemID, orderUUID, lineItemName) VALUES (?, ?, ?, ?, ?)", new Object[] {"line-1", "1", "item-1", "order-1", "Hot dog"});

        // The migration must declare 19 to 20, the range Room would pick it for.
        assertEquals(19, Migrations.getMigration19To20().startVersion);
        assertEquals(20, Migrations.getMigration19To20().endVersion);
        // Runs the migration's SQL directly on the open database.
        Migrations.getMigration19To20().migrate(db);

        try (Cursor cursor = db.query("SELECT lineItemName, expiresAt FROM lineItem WHERE uuid = ?", new Object[] {"line-1"})) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Hot dog", cursor.getString(0));
            // The existing row gets NULL in the new column.
            assertTrue(cursor.isNull(1));
        }
        // Closing the helper drops the in-memory database.
        helper.close();
    }

    /** Version 22's lineItem table (CyneTorOpenHelperDelegate) without the expiresAt column. */
    private static final String LINE_ITEM_V19 = "CREATE TABLE IF NOT EXISTS `lineItem` (`uuid` TEXT NOT NULL, `id` TEXT NOT NULL, `itemID` TEXT NOT NULL, `orderUUID` TEXT, `lineItemName` TEXT, `lineItemSpecialType` TEXT, `itemUUID` TEXT, `productSKU` TEXT, `discountAmountInCents` INTEGER, `price` REAL, `paymentType` TEXT, `quantity` INTEGER, `rate` REAL, `tax` REAL, `totalAmountInCents` INTEGER, `taxAmountInCents` INTEGER, `parentLineItemUUID` TEXT, `reorderLineItemUUID` TEXT, `total` REAL, `eventUUID` TEXT, PRIMARY KEY(`uuid`), FOREIGN KEY(`orderUUID`) REFERENCES `order`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )";
}
