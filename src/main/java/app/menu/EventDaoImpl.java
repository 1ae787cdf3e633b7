/*
 * Room DAO for the event table, with every adapter and statement built over the one database
 * handle passed to the constructor. Writes hand a whole list to an insertion or deletion adapter
 * inside one transaction, so the batch commits together or rolls back. The read runs a single
 * parameterised SELECT, maps each cursor row to an Event by column name, then closes the cursor
 * and returns the pooled query before handing back the list.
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

import app.menu.model.Event;

import java.util.ArrayList;
import java.util.List;

public final class EventDaoImpl implements EventDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    private final SharedSQLiteStatement deleteAllStatement;
    private final SharedSQLiteStatement deleteByMenuStatement;

    /**
     * Each adapter and statement works on this same database, so their writes take part in the
     * transactions opened below.
     */
    public EventDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EventInsertionAdapter(this,database);
        updateAdapter = new EventDeletionAdapter(this,database);
        deleteAllStatement = new EventDeleteByUuidStatement(this,database);
        deleteByMenuStatement = new EventDeleteAllStatement(this,database);
    }

    @Override
    public void insertEvents(List<Event> events) {
        // Throws if a suspending Room transaction is open on another coroutine context, since this
        // blocking call would run outside it.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(events);
            // Reached only after every event was inserted; if insert throws, this is skipped and
            // endTransaction rolls the whole batch back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteEvents(List<Event> events) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Deletes each event by the key the deletion adapter binds, all in one transaction, so
            // a failure partway removes none of them.
            updateAdapter.handleMultiple(events);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<Event> getEvents(String menuUUID) {
        // Pooled query with one argument slot; it has to be released after use, which the finally
        // block below does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event WHERE menuUUID = ?",1);
        // With = in the WHERE clause a NULL argument compares as unknown, so a null menuUUID
        // yields an empty list rather than rows with a NULL menuUUID.
        if (menuUUID == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, menuUUID);
        }
        database.assertNotSuspendingTransaction();
        List<Event> events;
        Cursor cursor = DBUtil.query(database,query,false);
        try {
            // Column positions are looked up once by name before the loop; a missing column throws
            // here, before any Event is built.
            int uuidColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor,"uuid");
            int menuUUIDColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor,"menuUUID");
            int nameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor,"name");
            int dateColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor,"date");
            int displayDateColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor,"displayDate");
            int timeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor,"time");
            int timeZoneColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor,"timeZone");
            int timeZoneAbbreviationColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor,"timeZoneAbbreviation");
            int descriptionColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor,"description");
            int shortDescriptionColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor,"shortDescription");
            int specialEventTextColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor,"specialEventText");
            int homeNameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor,"homeName");
            int homeCityColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor,"homeCity");
            int homeAbbreviationColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor,"homeAbbreviation");
            int visitingNameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor,"visitingName");
            int visitingCityColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor,"visitingCity");
            int visitingAbbreviationColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor,"visitingAbbreviation");
            // Sized to the row count; with no matching rows the method returns this empty list,
            // never null.
            List<Event> _result = new ArrayList<Event>(cursor.getCount());
            while (cursor.moveToNext()) {
                Event _item = new Event();
                // Every column is read as text, and a NULL column comes back as null on the Event.
                _item.setUuid(cursor.getString(uuidColumnIndex));
                _item.setMenuUUID(cursor.getString(menuUUIDColumnIndex));
                _item.setName(cursor.getString(nameColumnIndex));
                _item.setDate(cursor.getString(dateColumnIndex));
                _item.setDisplayDate(cursor.getString(displayDateColumnIndex));
                _item.setTime(cursor.getString(timeColumnIndex));
                _item.setTimeZone(cursor.getString(timeZoneColumnIndex));
                _item.setTimeZoneAbbreviation(cursor.getString(timeZoneAbbreviationColumnIndex));
                _item.setDescription(cursor.getString(descriptionColumnIndex));
                _item.setShortDescription(cursor.getString(shortDescriptionColumnIndex));
                _item.setSpecialEventText(cursor.getString(specialEventTextColumnIndex));
                _item.setHomeName(cursor.getString(homeNameColumnIndex));
                _item.setHomeCity(cursor.getString(homeCityColumnIndex));
                _item.setHomeAbbreviation(cursor.getString(homeAbbreviationColumnIndex));
                _item.setVisitingName(cursor.getString(visitingNameColumnIndex));
                _item.setVisitingCity(cursor.getString(visitingCityColumnIndex));
                _item.setVisitingAbbreviation(cursor.getString(visitingAbbreviationColumnIndex));
                _result.add(_item);
            }
            events = _result;
        } finally {
            // The cursor is closed before the query object goes back to the pool, and both steps
            // run even if mapping throws.
            cursor.close();
            query.release();
        }
        return events;
    }
}
