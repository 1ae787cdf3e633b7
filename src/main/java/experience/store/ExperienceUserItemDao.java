/*
 * Room DAO that saves user items in bulk, replacing stored rows that conflict with incoming ones.
 */
package experience.store;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import java.util.List;

import app.cart.model.UserItem;

@Dao
public interface ExperienceUserItemDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<UserItem> userItems);

}
