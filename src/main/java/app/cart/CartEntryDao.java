/*
 * Room DAO contract for cart entry rows: an insert that replaces on conflict, and a delete by
 * uuid.
 */
package app.cart;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.cart.model.CartEntry;

@Dao
public interface CartEntryDao {
  /**
   * Strategy 1 is REPLACE, so a conflicting existing row is overwritten. The insert adapter's
   * INSERT OR REPLACE matches this.
   */
  @Insert(onConflict = 1)
  void insert(CartEntry cartEntry);

  /**
   * IS rather than = lets a null argument match rows whose uuid is null.
   */
  @Query("DELETE FROM cartEntry WHERE uuid IS :cartEntryUUID")
  void deleteByUuid(String cartEntryUUID);
}
