/*
 * A Room open-helper delegate for the payment database. It creates and drops the payment_methods
 * table, runs the database's registered callbacks when the database is created and opened, and
 * after a migration checks that the table matches the expected schema. It reaches Room's protected
 * callback list and open hook through package-private helpers on the implementation class that
 * constructs it.
 */
package com.cynetor.vnpayment;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

class CyneTorDatabaseDelegate extends RoomOpenHelper.Delegate {
    final CyneTorDatabase_Impl database;

    CyneTorDatabaseDelegate(CyneTorDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // id and payment_type are NOT NULL and id is the primary key, while card_type, last_four
        // and name may be null. validateMigration expects exactly this shape.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `payment_methods` (`id` TEXT NOT NULL, `payment_type` TEXT NOT NULL, `card_type` TEXT, `last_four` TEXT, `name` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash must equal the first hash passed to RoomOpenHelper by the
        // implementation class, which compares the two when the database opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9bb78fd1f01cee03afda30c22dfbadba')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped. Room's master table stays in place.
        _db.execSQL("DROP TABLE IF EXISTS `payment_methods`");
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase _db) {
        // When the callback list is null the loop is skipped, so a database built without
        // callbacks still opens normally.
        if(this.database.callbacks() != null) {
            int index = 0;

            // The size is read once before looping, so callbacks added during the loop are not
            // run.
            for(int size = this.database.callbacks().size(); index < size; ++index) {
                RoomDatabase.Callback callback = (RoomDatabase.Callback)this.database.callbacks().get(index);
                callback.onCreate(_db);
            }
        }

    }

    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
        // This runs before any onOpen callback, so the database reference and the invalidation
        // tracker are ready before callback code queries the database.
        this.database.opened(_db);
        if(this.database.callbacks() != null) {
            int index = 0;

            for(int size = this.database.callbacks().size(); index < size; ++index) {
                RoomDatabase.Callback callback = (RoomDatabase.Callback)this.database.callbacks().get(index);
                callback.onOpen(_db);
            }
        }

    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase _db) {
    }

    @Override
    protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column takes a name, a type, a not-null flag and a primary-key position. For
        // example, id is ("TEXT", true, 1), the only key column, while card_type is ("TEXT",
        // false, 0), nullable and not part of the key.
        HashMap<String, TableInfo.Column> _columnsPaymentMethods = new HashMap<>(5);
        _columnsPaymentMethods.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsPaymentMethods.put("payment_type", new TableInfo.Column("payment_type", "TEXT", true, 0));
        _columnsPaymentMethods.put("card_type", new TableInfo.Column("card_type", "TEXT", false, 0));
        _columnsPaymentMethods.put("last_four", new TableInfo.Column("last_four", "TEXT", false, 0));
        _columnsPaymentMethods.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        // No foreign keys or indices are expected, so any index found on the migrated table makes
        // the comparison below fail.
        HashSet<TableInfo.ForeignKey> _foreignKeysPaymentMethods = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesPaymentMethods = new HashSet<>(0);
        TableInfo _infoPaymentMethods = new TableInfo("payment_methods", _columnsPaymentMethods, _foreignKeysPaymentMethods, _indicesPaymentMethods);
        TableInfo _existingPaymentMethods = TableInfo.read(_db, "payment_methods");
        // Any difference in columns, keys or indices aborts the open, and the message prints both
        // the expected and the found schema.
        if(!_infoPaymentMethods.equals(_existingPaymentMethods)) {
            throw new IllegalStateException("Migration didn't properly handle payment_methods(com.cynetor.vnpayment.data.PaymentMethod).\n Expected:\n" + _infoPaymentMethods + "\n Found:\n" + _existingPaymentMethods);
        }
    }
}
