/*
 * Declares the Room operations for the event table: events for one menu, inserts that replace rows
 * with the same key, and deletes of given events.
 */
package app.menu;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.menu.model.Event;

import java.util.List;

@Dao
public interface EventDao {

    /**
     * Because this uses = rather than IS, a null menuUUID matches no row.
     */
    @Query("SELECT * FROM event WHERE menuUUID = :menuUUID")
    List<Event> getEvents(String menuUUID);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEvents(List<Event> list);

    @Delete
    void deleteEvents(List<Event> events);
}
