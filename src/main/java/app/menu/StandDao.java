/*
 * Declares the Room queries, insert and delete for the stand table, which Room implements from
 * these annotations. The two service queries keep only stands that have a menu of one of five
 * service types, sorted by name.
 */
package app.menu;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.menu.model.Stand;

import java.util.List;

@Dao
public interface StandDao {

    /**
     * A stand with two qualifying menus appears twice, because the join has no DISTINCT.
     */
    @Query(value = "SELECT s.* FROM stand s INNER JOIN menu m ON s.uuid = m.standUUID WHERE (m.serviceType in ('Concessions', 'Delivery', 'FriendDelivery', 'Experience', 'DeliverForPickup')) ORDER BY s.name ASC")
    List<Stand> getStandsForServices();

    @Query(value = "SELECT s.* FROM stand s INNER JOIN menu m ON s.uuid = m.standUUID WHERE (m.serviceType in ('Concessions', 'Delivery', 'FriendDelivery', 'Experience', 'DeliverForPickup')) AND s.productType = :productType ORDER BY s.name ASC")
    List<Stand> getStandsByProductType(String productType);

    /**
     * REPLACE: a stand whose key already exists overwrites the old row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStands(List<Stand> stands);

    @Query("SELECT * FROM stand ORDER BY name ASC")
    List<Stand> getAllStands();

    @Delete
    void deleteStands(List<Stand> stands);
}
