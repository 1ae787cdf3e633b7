package app.menu;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.menu.model.MenuItem;

import java.util.List;

/**
 * Room generates the implementation of this interface from the annotations.
 */
@Dao
public interface ItemDao {
    /**
     * "IS" matches NULL too, so a null menuUUID returns the items that have no menu rather than an
     * empty list.
     */
    @Query("SELECT * FROM item WHERE menuUUID IS :menuUUID")
    List<MenuItem> getItemsByMenuUuid(String menuUUID);

    /**
     * Inserts the provided items into the database, replacing any existing entries with the same UUID.
     *
     * @param items the list of Item objects to insert
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertItems(List<MenuItem> items);

    /**
     * Deletes the provided items from the database.
     *
     * @param items the list of Item objects to delete
     */
    @Delete
    void deleteItems(List<MenuItem> items);

    /**
     * Retrieves an Item from the database by its UUID.
     *
     * @param itemUUID the unique identifier of the Item to retrieve
     * @return the corresponding Item, or null if not found
     */
    @Query("SELECT * FROM item WHERE uuid IS :itemUUID")
    MenuItem getItemByUuid(String itemUUID);

    /**
     * Retrieves the items from the database by modifierGroupUUID.
     * @param modifierGroupUUID is the item modifier group id
     * @return the corresponding Item List, empty if none match
     */
    @Query("SELECT * FROM item WHERE modifierGroupUUID IS :modifierGroupUUID")
    List<MenuItem> getItemsByModifierGroupUuid(String modifierGroupUUID);
}
