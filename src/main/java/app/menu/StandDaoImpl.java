/*
 * Implements StandDao against the stand table with explicit SQL. The constructor builds the
 * insertion and deletion adapters and two shared delete statements, all tied to one database.
 * Writes run inside a transaction, so a list is stored or removed as a whole. Each of the three
 * reads acquires a pooled query and runs it. It maps every cursor row to a new Stand from its nine
 * columns, read by name, and decodes three of them through Converters. It closes the cursor and
 * releases the query in a finally block.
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

import app.menu.model.Image;
import app.menu.model.MemberAffiliations;
import app.menu.model.Stand;
import com.cynetor.vnorder.Converters;

import java.util.ArrayList;
import java.util.List;

public final class StandDaoImpl implements StandDao {
    /**
     * Every adapter and statement below is built on this database, and reads and transactions go
     * through it.
     */
    private final RoomDatabase database;
    /**
     * Binds and runs INSERT OR REPLACE for each Stand, so a stand whose key already exists is
     * overwritten.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Deletes one row for each Stand, matched by uuid.
     */
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    /**
     * Shared statements that delete by uuid, where IS lets a null match NULL, and that delete
     * every stand.
     */
    private final SharedSQLiteStatement deleteByUuidStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    public StandDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new StandInsertionAdapter(this,database);
        deletionAdapter = new StandDeletionAdapter(this, database);
        deleteByUuidStatement = new StandDeleteByUuidStatement(this, database);
        deleteAllStatement = new StandDeleteAllStatement(this, database);
    }

    @Override
    public void deleteStands(List<Stand> stands) {
        // Room's guard that throws if this blocking call is made inside a suspending transaction
        // from the wrong thread.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handleMultiple runs the delete for each stand; if one throws,
            // setTransactionSuccessful is skipped and endTransaction rolls every deletion back.
            deletionAdapter.handleMultiple(stands);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertStands(List<Stand> stands) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Every stand is inserted in the same transaction, so a failure on the third of five
            // leaves none of the five stored.
            this.insertionAdapter.insert(stands);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<Stand> getStandsForServices() {
        // Without DISTINCT the join yields one row for each matching menu: a stand with a Delivery
        // menu and a Concessions menu is returned twice, and a stand with neither is left out. The
        // 0 is the count of bind arguments.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT s.* FROM stand s INNER JOIN menu m ON s.uuid = m.standUUID WHERE (m.serviceType in ('Concessions', 'Delivery', 'FriendDelivery', 'Experience', 'DeliverForPickup')) ORDER BY s.name ASC", 0);
        this.database.assertNotSuspendingTransaction();
        // DBUtil.query runs the SQL on this database and returns a cursor that must be closed,
        // which the finally block does.
        Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            // Columns are looked up by name once, before the loop; a missing column throws instead
            // of reading the wrong position.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uuid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "section");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "alcoholLimitMessage");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "alcoholWarningMessage");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "productType");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "serviceTypes");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "image");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "memberAffiliations");
            // The count presizes the list; an empty result returns an empty list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                String string3 = query.getString(columnIndexOrThrow3);
                String string4 = query.getString(columnIndexOrThrow4);
                String string5 = query.getString(columnIndexOrThrow5);
                String string6 = query.getString(columnIndexOrThrow6);
                // The three encoded columns are rebuilt with Converters.decodeModifiers,
                // decodeDetails and decodeSummary, the counterparts of the encoders
                // StandInsertionAdapter uses.
                List<Stand.StandServiceType> decodeModifiers = Converters.decodeModifiers(query.getString(columnIndexOrThrow7));
                List<Stand.StandServiceType> list = decodeModifiers;
                Image decodeDetails = Converters.decodeDetails(query.getString(columnIndexOrThrow8));
                Image image = decodeDetails;
                MemberAffiliations decodeSummary = Converters.decodeSummary(query.getString(columnIndexOrThrow9));
                MemberAffiliations memberAffiliations = decodeSummary;
                // Arguments follow the column order: uuid, name, section, the two messages,
                // productType, serviceTypes, image and memberAffiliations.
                arrayList.add(new Stand(string, string2, string3, string4, string5, string6, list, image, memberAffiliations));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released back to Room's pool even when mapping a
            // row throws.
            query.close();
            acquire.release();
        }
    }


    @Override
    public List<Stand> getAllStands() {
        // Reads every stand with no filter or join, so each stand appears once, sorted by name
        // ascending.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM stand ORDER BY name ASC", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            // Uses the same column lookup and row mapping as getStandsForServices.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uuid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "section");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "alcoholLimitMessage");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "alcoholWarningMessage");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "productType");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "serviceTypes");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "image");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "memberAffiliations");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                String string3 = query.getString(columnIndexOrThrow3);
                String string4 = query.getString(columnIndexOrThrow4);
                String string5 = query.getString(columnIndexOrThrow5);
                String string6 = query.getString(columnIndexOrThrow6);
                List<Stand.StandServiceType> decodeModifiers = Converters.decodeModifiers(query.getString(columnIndexOrThrow7));
                List<Stand.StandServiceType> list = decodeModifiers;
                Image decodeDetails = Converters.decodeDetails(query.getString(columnIndexOrThrow8));
                Image image = decodeDetails;
                MemberAffiliations decodeSummary = Converters.decodeSummary(query.getString(columnIndexOrThrow9));
                MemberAffiliations memberAffiliations = decodeSummary;
                arrayList.add(new Stand(string, string2, string3, string4, string5, string6, list, image, memberAffiliations));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }



    @Override
    public List<Stand> getStandsByProductType(String str) {
        // One bind argument holds productType at position 1. The join and service-type filter
        // match getStandsForServices, so a stand may still repeat once for each matching menu.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT s.* FROM stand s INNER JOIN menu m ON s.uuid = m.standUUID WHERE (m.serviceType in ('Concessions', 'Delivery', 'FriendDelivery', 'Experience', 'DeliverForPickup')) AND s.productType = ? ORDER BY s.name ASC", 1);
        // A null productType binds NULL, and s.productType = NULL is never true in SQL, so a null
        // argument returns an empty list.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uuid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "section");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "alcoholLimitMessage");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "alcoholWarningMessage");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "productType");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "serviceTypes");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "image");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "memberAffiliations");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                String string3 = query.getString(columnIndexOrThrow3);
                String string4 = query.getString(columnIndexOrThrow4);
                String string5 = query.getString(columnIndexOrThrow5);
                String string6 = query.getString(columnIndexOrThrow6);
                List<Stand.StandServiceType> decodeModifiers = Converters.decodeModifiers(query.getString(columnIndexOrThrow7));
                List<Stand.StandServiceType> list = decodeModifiers;
                Image decodeDetails = Converters.decodeDetails(query.getString(columnIndexOrThrow8));
                Image image = decodeDetails;
                MemberAffiliations decodeSummary = Converters.decodeSummary(query.getString(columnIndexOrThrow9));
                MemberAffiliations memberAffiliations = decodeSummary;
                arrayList.add(new Stand(string, string2, string3, string4, string5, string6, list, image, memberAffiliations));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
