/*
 * Declares the menu queries for Room. Both reads return menus whose serviceType is one of five
 * listed values, join each menu to its stand and sort by stand name. The writes insert menus,
 * replacing any conflicting row, or delete them.
 */
package app.menu;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.menu.model.Menu;

import java.util.List;

@Dao
public interface MenuDao {
    /**
     * The inner join leaves out any menu whose standUUID matches no stand row.
     */
    @Query("SELECT m.* FROM menu m INNER JOIN stand s ON m.standUUID = s.uuid WHERE (m.serviceType in ('Concessions', 'Delivery', 'FriendDelivery', 'Experience', 'DeliverForPickup')) ORDER BY s.name ASC")
    List<Menu> getActiveMenus();

    @Query("SELECT m.* FROM menu m INNER JOIN stand s ON m.standUUID = s.uuid WHERE (m.serviceType in ('Concessions', 'Delivery', 'FriendDelivery', 'Experience', 'DeliverForPickup')) AND s.productType = :productType ORDER BY s.name ASC")
    List<Menu> getActiveMenusByProductType(String productType);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMenu(Menu menu);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMenus(List<Menu> menus);

    @Delete
    void deleteMenus(List<Menu> menus);
}
