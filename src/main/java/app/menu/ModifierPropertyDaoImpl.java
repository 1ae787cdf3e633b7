/*
 * Room DAO for the modifierProperty table, which stores ItemGroup objects. A save passes one
 * ItemGroup to the insertion adapter inside a transaction. A lookup by modifier group reads back
 * at most one row, rebuilding nullable integers and list columns from their stored form. The
 * adapters and statements are all built in the constructor over the same database handle.
 */
package app.menu;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.menu.model.ItemGroup;
import com.cynetor.vnorder.Converters;

public final class ModifierPropertyDaoImpl implements ModifierPropertyDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    private final SharedSQLiteStatement deleteStatement;
    private final SharedSQLiteStatement deleteByGroupStatement;

    public ModifierPropertyDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new ModifierPropertyInsertionAdapter(this,database);
        updateAdapter = new ModifierPropertyDeletionAdapter(this,database);
        deleteStatement = new ModifierPropertyDeleteByUuidStatement(this,database);
        deleteByGroupStatement = new ModifierPropertyDeleteAllStatement(this,database);
    }

    @Override
    public void insertModifierProperty(ItemGroup properyModifierProperty) {
        // Guards against calling this blocking write from inside a suspending Room transaction on
        // another context.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(properyModifierProperty);
            // Commit is marked only after the insert succeeds; otherwise endTransaction rolls the
            // write back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public ItemGroup getModifierProperty(String modifierGroupUUID) {
        // IS lets a null modifierGroupUUID match rows whose column is NULL, which a plain =
        // comparison would not.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM modifierProperty WHERE modifierGroupUUID IS ?",1);
        if (modifierGroupUUID == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, modifierGroupUUID);
        }
        database.assertNotSuspendingTransaction();
        ItemGroup itemGroup;
        Cursor cursor = DBUtil.query(database,query,false);
        try {
            int uuidColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor,"uuid");
            int modifierGroupUUIDColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor,"modifierGroupUUID");
            int secondaryPriceThresholdCountColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor,"secondaryPriceThresholdCount");
            int sortOrderColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor,"sortOrder");
            int defaultsColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor,"defaults");
            int featuredColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor,"featured");
            int toggleableColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor,"toggleable");
            // Only the first row is mapped: if several rows share the group UUID the rest are
            // ignored, and when no row matches the method returns null.
            if (cursor.moveToFirst()) {
                itemGroup = new ItemGroup();
                itemGroup.setUuid(cursor.getString(uuidColumnIndex));
                itemGroup.setModifierGroupUUID(cursor.getString(modifierGroupUUIDColumnIndex));
                // getInt would turn NULL into 0, so isNull is checked first to keep a missing
                // count distinct from zero.
                itemGroup.setSecondaryPriceThresholdCount(cursor.isNull(secondaryPriceThresholdCountColumnIndex) ? null : cursor.getInt(secondaryPriceThresholdCountColumnIndex));
                itemGroup.setSortOrder(cursor.isNull(sortOrderColumnIndex) ? null : cursor.getInt(sortOrderColumnIndex));
                // The three list columns are stored as single strings and decoded with
                // Converters.splitStrings.
                itemGroup.setDefaults(Converters.splitStrings(cursor.getString(defaultsColumnIndex)));
                itemGroup.setFeatured(Converters.splitStrings(cursor.getString(featuredColumnIndex)));
                itemGroup.setToggleable(Converters.splitStrings(cursor.getString(toggleableColumnIndex)));
            } else {
                itemGroup = null;
            }
        } finally {
            // Closing the cursor and releasing the pooled query sit in finally, so an exception
            // during mapping leaks neither.
            cursor.close();
            query.release();
        }
        return itemGroup;
    }
}
