/*
 * Room DAO for variants. It looks up variants by item UUID, where IS lets a null argument match
 * rows with a null itemUUID, and bulk-inserts with replace on conflict.
 */
package app.menu;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.menu.model.Variant;

import java.util.List;

@Dao
public abstract interface VariantDao {
  @Query("SELECT * FROM variant WHERE itemUUID IS :itemUUID")
  public abstract List<Variant> getVariantsByItem(String itemUUID);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insertVariants(List<Variant> variants);
}
